/*
 * Single internal tracking event named favourite_detail_viewed, with its from value set to
 * favourite_detail.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteScreenViewedEvent : TrackingEvent(
    name = "favourite_detail_viewed",
    from = "favourite_detail"
)
