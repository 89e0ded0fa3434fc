/*
 * Makes the domain booking type available under the trip package name.
 */
package trip

typealias Booking = domain.Booking
