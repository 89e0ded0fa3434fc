/*
 * Internal singleton event update_name_selected, tagged from update_name_screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateNameSelectedEvent : TrackingEvent(
    name = "update_name_selected",
    from = "update_name_screen"
)
