package app.analytics.events

import tracking.TrackingEvent

/**
 * The pickup ETA was shown on the offer screen.
 */
object EtaViewedOnBookingEvent : TrackingEvent(name = "eta_viewed", viewName = "booking")
