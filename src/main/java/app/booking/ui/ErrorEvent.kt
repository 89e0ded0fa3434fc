package app.booking.ui

/**
 * The pickup address could not be resolved.
 */
object ErrorEvent
