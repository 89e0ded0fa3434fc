package app.booking.ui

/**
 * The booking was cancelled or created.
 */
object BookingCancelledEvent
