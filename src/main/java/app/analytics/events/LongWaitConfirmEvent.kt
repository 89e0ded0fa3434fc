package app.analytics.events

import tracking.TrackingEvent

/**
 * The user confirmed cancelling from the long-wait prompt.
 */
object LongWaitConfirmEvent : TrackingEvent(
    name = "long_wait_cancel_confirmed",
    viewName = "long_wait",
)
