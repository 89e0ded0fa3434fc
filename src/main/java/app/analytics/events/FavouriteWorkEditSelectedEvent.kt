package app.analytics.events

import tracking.TrackingEvent

/**
 * Work counterpart of FavouriteHomeEditSelected, same "pickup_destination" view.
 */
object FavouriteWorkEditSelectedEvent :
    TrackingEvent(name = "favourite_work_edit_selected", viewName = "pickup_destination")
