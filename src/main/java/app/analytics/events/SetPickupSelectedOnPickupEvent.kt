/*
 * Singleton event set_pickup_selected, attributed to the pickup view; same name, different view.
 */
package app.analytics.events

import tracking.TrackingEvent

object SetPickupSelectedOnPickupEvent : TrackingEvent(name = "set_pickup_selected", viewName = "pickup")
