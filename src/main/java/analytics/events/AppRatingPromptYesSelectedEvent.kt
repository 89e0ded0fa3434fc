/*
 * Public singleton event app_rating_prompt_yes_selected, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AppRatingPromptYesSelectedEvent : TrackingEvent(
    name = "app_rating_prompt_yes_selected",
    from = "booking_history_details"
)
