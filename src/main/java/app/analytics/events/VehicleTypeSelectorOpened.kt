/*
 * Singleton tracking event "vehicle_type_selector_opened" under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object VehicleTypeSelectorOpened : TrackingEvent(name = "vehicle_type_selector_opened", viewName = "booking")
