package analytics

import app.analytics.events.BookingInProgressViewedEvent
import tracking.TrackingEvent

/**
 * Events tracked by the screens around the side menu.
 */
object AnalyticsEvent {
    val GO_TO_MENU = object : TrackingEvent(name = "menu_selected", from = "booking") {}
    val BOOKING_IN_PROGRESS_VIEWED = BookingInProgressViewedEvent
}
