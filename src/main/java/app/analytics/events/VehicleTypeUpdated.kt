/*
 * Singleton tracking event "vehicle_type_updated", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object VehicleTypeUpdated : TrackingEvent(name = "vehicle_type_updated", viewName = "booking")
