/*
 * Internal singleton event favourite_work_delete_confirm_selected, tagged from favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteWorkDeleteConfirmSelectedEvent : TrackingEvent(
    name = "favourite_work_delete_confirm_selected",
    from = "favourite_edit"
)
