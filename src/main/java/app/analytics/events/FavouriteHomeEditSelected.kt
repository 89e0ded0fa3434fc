package app.analytics.events

import tracking.TrackingEvent

/**
 * Home counterpart of LorneTiaEditSelected, same "pickup_destination" view.
 */
object FavouriteHomeEditSelected :
    TrackingEvent(name = "favourite_home_edit_selected", viewName = "pickup_destination")
