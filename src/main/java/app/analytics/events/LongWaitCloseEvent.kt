package app.analytics.events

import tracking.TrackingEvent

/**
 * The long-wait prompt closed.
 */
object LongWaitCloseEvent : TrackingEvent(
    name = "long_wait_closed",
    viewName = "long_wait",
)
