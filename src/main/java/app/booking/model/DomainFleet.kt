/*
 * Lets this package use domainmodel.DomainFleet under its short name.
 */
package app.booking.model

typealias DomainFleet = domainmodel.DomainFleet
