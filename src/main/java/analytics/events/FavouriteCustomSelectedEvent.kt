/*
 * Single internal tracking event named favourite_custom_selected, with its from value set to
 * settings.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteCustomSelectedEvent : TrackingEvent(
    name = "favourite_custom_selected",
    from = "settings"
)
