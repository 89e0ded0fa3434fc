/*
 * Tracking event set_destination_selected for the pickup_destination view; sibling objects reuse
 * the name with other views.
 */
package app.analytics.events

import tracking.TrackingEvent

object SetDestinationSelectedOnPickupDestinationEvent :
    TrackingEvent(name = "set_destination_selected", viewName = "pickup_destination")
