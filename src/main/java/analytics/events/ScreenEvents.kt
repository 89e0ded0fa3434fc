package analytics.events

import tracking.TrackingEvent

/**
 * Screen-view events of the favourite screens.
 */
object ScreenEvents {
    val lorneTiaScreen: TrackingEvent = object : TrackingEvent(
        name = "favourite_address_viewed",
        from = "favourite_address"
    ) {}
}
