package app.analytics.events

import tracking.TrackingEvent

/**
 * The user picked another vehicle type in the offer list.
 */
object VehicleTypeSelectedEvent : TrackingEvent(name = "vehicle_type_selected", viewName = "booking")
