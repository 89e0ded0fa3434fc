/*
 * Internal singleton event favourite_limit_dialog_viewed, tagged from favourite_add.
 */
package analytics.events

import tracking.TrackingEvent

internal object FavouriteLimitDialogViewedEvent : TrackingEvent(
    name = "favourite_limit_dialog_viewed",
    from = "favourite_add"
)
