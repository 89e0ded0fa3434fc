/*
 * Single internal tracking event whose name is favourite_edit_viewed, with its from value set to
 * favourite_edit.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteRefreshEvent : TrackingEvent(
    name = "favourite_edit_viewed",
    from = "favourite_edit"
)
