/*
 * Internal singleton event favourite_work_selected, tagged from source settings.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteWorkSelectedEvent : TrackingEvent(
    name = "favourite_work_selected",
    from = "settings"
)
