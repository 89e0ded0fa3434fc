package app.analytics.events

import tracking.TrackingEvent

/**
 * The user tapped close on the long-wait prompt.
 */
object LongWaitCloseClickedEvent : TrackingEvent(
    name = "long_wait_close_selected",
    viewName = "long_wait",
)
