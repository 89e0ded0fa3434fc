/*
 * Singleton event set_pickup_selected, attributed to the pickup_destination view.
 */
package app.analytics.events

import tracking.TrackingEvent

object SetPickupSelectedOnPickupDestinationEvent :
    TrackingEvent(name = "set_pickup_selected", viewName = "pickup_destination")
