/*
 * Internal singleton event update_name_succeeded, tagged from update_name_screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateNameSucceededEvent : TrackingEvent(
    name = "update_name_succeeded",
    from = "update_name_screen"
)
