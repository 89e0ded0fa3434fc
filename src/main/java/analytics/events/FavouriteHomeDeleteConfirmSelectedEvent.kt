/*
 * Internal singleton event favourite_home_delete_confirm_selected, tagged from favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteHomeDeleteConfirmSelectedEvent : TrackingEvent(
    name = "favourite_home_delete_confirm_selected",
    from = "favourite_edit"
)
