package app.booking.ui

/**
 * The pickup marker was tapped.
 */
object PickupMarkerClickEvent
