package app.analytics.events

import tracking.TrackingEvent

/**
 * An offer's fare was shown on the booking screen.
 */
object FareViewedEvent : TrackingEvent(name = "fare_viewed", viewName = "booking")
