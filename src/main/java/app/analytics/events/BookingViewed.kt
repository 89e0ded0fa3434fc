/*
 * Singleton tracking event "booking_viewed", attributed to the "booking" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object BookingViewed : TrackingEvent(
    name = "booking_viewed",
    viewName = "booking",
)
