/*
 * Gives this package a short local name for app.booking.model.BookingStatus.
 */
package booking

typealias BookingStatus = app.booking.model.BookingStatus
