/*
 * Singleton tracking event "create_favourite_selected" under the "pickup_destination" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object CreateFavouriteSelected :
    TrackingEvent(name = "create_favourite_selected", viewName = "pickup_destination")
