/*
 * Singleton tracking event "favourite_home_selected" under the "pickup_destination" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object FavouriteHomeSelected :
    TrackingEvent(name = "favourite_home_selected", viewName = "pickup_destination")
