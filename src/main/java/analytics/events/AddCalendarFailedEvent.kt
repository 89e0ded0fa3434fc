/*
 * Public singleton event add_calendar_failed, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AddCalendarFailedEvent : TrackingEvent(
    name = "add_calendar_failed",
    from = "booking_history_details"
)
