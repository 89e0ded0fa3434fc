/*
 * Public singleton event app_rating_prompt_requested, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AppRatingPromptRequestedEvent : TrackingEvent(
    name = "app_rating_prompt_requested",
    from = "booking_history_details"
)
