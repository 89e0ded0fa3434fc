package app.analytics.events

import tracking.TrackingEvent

/**
 * Another fleet was picked on the offer screen.
 */
object FleetSelectedEvent : TrackingEvent(name = "fleet_selected", viewName = "booking")
