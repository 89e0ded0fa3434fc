package app.analytics.events

import tracking.TrackingEvent

/**
 * The user chose to contact support from the long-wait prompt.
 */
object LongWaitContactClickedEvent : TrackingEvent(
    name = "long_wait_contact_selected",
    viewName = "long_wait",
)
