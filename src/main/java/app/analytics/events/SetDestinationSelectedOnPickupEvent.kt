/*
 * Singleton event set_destination_selected, reported under the pickup view.
 */
package app.analytics.events

import tracking.TrackingEvent

object SetDestinationSelectedOnPickupEvent : TrackingEvent(name = "set_destination_selected", viewName = "pickup")
