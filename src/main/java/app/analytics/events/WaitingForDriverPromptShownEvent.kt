package app.analytics.events

import tracking.TrackingEvent

/**
 * The prompt that finding a driver takes long was shown on the assigning-driver screen.
 */
object WaitingForDriverPromptShownEvent : TrackingEvent(
    name = "waiting_for_driver_prompt_viewed",
    viewName = "assigning_driver",
)
