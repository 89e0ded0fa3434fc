/*
 * Single internal tracking event named favourite_home_save_selected, with its from value set to
 * favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteHomeSaveSelectedEvent : TrackingEvent(
    name = "favourite_home_save_selected",
    from = "favourite_edit"
)
