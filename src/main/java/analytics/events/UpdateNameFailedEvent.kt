/*
 * Internal singleton event update_name_failed, tagged from update_name_screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateNameFailedEvent : TrackingEvent(
    name = "update_name_failed",
    from = "update_name_screen"
)
