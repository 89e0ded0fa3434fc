/*
 * Public singleton event app_rating_prompt_trigger_succeeded, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AppRatingPromptTriggerSucceededEvent : TrackingEvent(
    name = "app_rating_prompt_trigger_succeeded",
    from = "booking_history_details"
)
