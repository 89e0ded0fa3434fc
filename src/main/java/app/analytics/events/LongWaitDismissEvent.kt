package app.analytics.events

import tracking.TrackingEvent

/**
 * The long-wait prompt was shown.
 */
object LongWaitDismissEvent : TrackingEvent(
    name = "long_wait_viewed",
    viewName = "long_wait",
)
