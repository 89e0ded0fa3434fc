/*
 * Internal singleton event give_fleet_feedback_selected, tagged from source about.
 */
package analytics.events

import tracking.TrackingEvent

internal object GiveFleetFeedbackSelectedEvent : TrackingEvent(
    name = "give_fleet_feedback_selected",
    from = "about"
)
