/*
 * Fixed analytics event: the home favourite was selected on the pickup view.
 */
package app.analytics.events

import tracking.TrackingEvent

object FavouriteHomeSelectedEvent : TrackingEvent(name = "favourite_home_selected", viewName = "pickup")
