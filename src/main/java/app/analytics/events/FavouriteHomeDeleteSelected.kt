/*
 * Singleton event "favourite_home_delete_selected" under the "pickup_destination" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object FavouriteHomeDeleteSelected :
    TrackingEvent(name = "favourite_home_delete_selected", viewName = "pickup_destination")
