/*
 * Internal singleton event favourite_home_selected, tagged from source settings.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteHomeSelectedEvent : TrackingEvent(
    name = "favourite_home_selected",
    from = "settings"
)
