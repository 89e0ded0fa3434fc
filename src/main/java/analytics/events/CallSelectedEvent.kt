/*
 * Fixed analytics event: call selected from the side menu.
 */
package analytics.events

import tracking.TrackingEvent

internal object CallSelectedEvent : TrackingEvent(
    name = "call_selected",
    from = "side_menu"
)
