/*
 * Internal singleton event favourite_work_save_selected, tagged from favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteWorkSaveSelectedEvent : TrackingEvent(
    name = "favourite_work_save_selected",
    from = "favourite_edit"
)
