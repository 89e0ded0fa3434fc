package app.analytics.events

import tracking.TrackingEvent

/**
 * The pre-booking date and time picker was shown from the booking screen.
 */
object PrebookDatetimeViewedOnBookingEvent : TrackingEvent(name = "prebook_datetime_viewed", viewName = "booking")
