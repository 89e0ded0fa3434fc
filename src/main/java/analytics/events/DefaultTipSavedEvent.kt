/*
 * Internal singleton event default_tip_saved, tagged from source default_tip.
 */
package analytics.events

import tracking.TrackingEvent

internal object DefaultTipSavedEvent : TrackingEvent(
    name = "default_tip_saved",
    from = "default_tip"
)
