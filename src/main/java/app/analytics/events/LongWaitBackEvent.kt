package app.analytics.events

import tracking.TrackingEvent

/**
 * The user went back from the long-wait prompt.
 */
object LongWaitBackEvent : TrackingEvent(
    name = "long_wait_back_selected",
    viewName = "long_wait",
)
