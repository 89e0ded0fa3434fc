/*
 * Fixed analytics event: the work favourite was selected on the pickup view.
 */
package app.analytics.events

import tracking.TrackingEvent

object FavouriteWorkSelectedOnPickupEvent : TrackingEvent(name = "favourite_work_selected", viewName = "pickup")
