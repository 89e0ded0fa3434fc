/*
 * Singleton event "favourite_home_delete_confirm_selected" under the "pickup_destination" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object FavouriteHomeDeleteConfirmSelected :
    TrackingEvent(name = "favourite_home_delete_confirm_selected", viewName = "pickup_destination")
