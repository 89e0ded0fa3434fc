/*
 * Public singleton event app_rating_prompt_no_selected, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AppRatingPromptNoSelectedEvent : TrackingEvent(
    name = "app_rating_prompt_no_selected",
    from = "booking_history_details"
)
