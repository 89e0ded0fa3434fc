package app.analytics

import tracking.TrackingEvent

/**
 * The cancellation reasons were shown on a ride tracking screen ([screen]).
 */
open class CancellationReasonsViewedEvent(screen: String) : TrackingEvent(
    name = "cancellation_option_viewed",
    from = screen
)

/** The cancellation reasons were shown while a driver is being assigned. */
object RefreshReasonsEvent : CancellationReasonsViewedEvent("assigning_driver")
