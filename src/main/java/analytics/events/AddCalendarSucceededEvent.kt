/*
 * Public singleton event add_calendar_succeeded, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AddCalendarSucceededEvent : TrackingEvent(
    name = "add_calendar_succeeded",
    from = "booking_history_details"
)
