package app.booking.ui

/**
 * The user asked to cancel the booking.
 */
object CancelEvent
