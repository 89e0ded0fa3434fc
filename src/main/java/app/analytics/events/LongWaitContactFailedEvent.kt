package app.analytics.events

import tracking.TrackingEvent

/**
 * Contacting support from the long-wait prompt failed.
 */
object LongWaitContactFailedEvent : TrackingEvent(
    name = "long_wait_contact_failed",
    viewName = "long_wait",
)
