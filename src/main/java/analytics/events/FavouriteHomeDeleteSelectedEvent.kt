/*
 * Internal singleton event favourite_home_delete_selected, tagged from favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteHomeDeleteSelectedEvent : TrackingEvent(
    name = "favourite_home_delete_selected",
    from = "favourite_edit"
)
