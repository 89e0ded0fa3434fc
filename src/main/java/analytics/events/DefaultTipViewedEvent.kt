/*
 * Internal singleton event default_tip_viewed, tagged from source default_tip.
 */
package analytics.events

import tracking.TrackingEvent

internal object DefaultTipViewedEvent : TrackingEvent(
    name = "default_tip_viewed",
    from = "default_tip"
)
