/*
 * Internal singleton event create_favourite_selected, tagged from source settings.
 */
package analytics.events

import tracking.TrackingEvent

internal object CreateFavouriteSelectedEvent : TrackingEvent(
    name = "create_favourite_selected",
    from = "settings"
)
