/*
 * Internal singleton event favourites_settings_viewed, tagged from source settings.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouritesSettingsViewedEvent : TrackingEvent(
    name = "favourites_settings_viewed",
    from = "settings"
)
