/*
 * Public singleton event add_calendar_selected, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object AddCalendarSelectedEvent : TrackingEvent(
    name = "add_calendar_selected",
    from = "booking_history_details"
)
