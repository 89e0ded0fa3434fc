/*
 * Internal singleton event give_app_feedback_selected, tagged from source about.
 */
package analytics.events

import tracking.TrackingEvent

internal object GiveAppFeedbackSelectedEvent : TrackingEvent(
    name = "give_app_feedback_selected",
    from = "about"
)
