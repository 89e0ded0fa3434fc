/*
 * Single internal tracking event named favourite_custom_save_selected, with its from value set to
 * favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteCustomSaveSelectedEvent : TrackingEvent(
    name = "favourite_custom_save_selected",
    from = "favourite_edit"
)
