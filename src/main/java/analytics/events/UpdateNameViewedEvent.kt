/*
 * Internal singleton event update_name_viewed, tagged from update_name_screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateNameViewedEvent : TrackingEvent(
    name = "update_name_viewed",
    from = "update_name_screen"
)
