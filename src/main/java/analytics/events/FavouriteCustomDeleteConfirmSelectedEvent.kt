/*
 * Single internal tracking event named favourite_custom_delete_confirm_selected, with its from
 * value set to favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteCustomDeleteConfirmSelectedEvent : TrackingEvent(
    name = "favourite_custom_delete_confirm_selected",
    from = "favourite_edit"
)
