/*
 * Internal singleton event favourite_work_delete_selected, tagged from favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteWorkDeleteSelectedEvent : TrackingEvent(
    name = "favourite_work_delete_selected",
    from = "favourite_edit"
)
