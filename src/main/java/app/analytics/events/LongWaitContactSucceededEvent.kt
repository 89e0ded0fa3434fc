package app.analytics.events

import tracking.TrackingEvent

/**
 * Contacting support from the long-wait prompt worked.
 */
object LongWaitContactSucceededEvent : TrackingEvent(
    name = "long_wait_contact_succeeded",
    viewName = "long_wait",
)
