/*
 * Fixed analytics event: the work favourite was selected on the pickup-destination view.
 */
package app.analytics.events

import tracking.TrackingEvent

object FavouriteWorkSelectedOnPickupDestinationEvent :
    TrackingEvent(name = "favourite_work_selected", viewName = "pickup_destination")
