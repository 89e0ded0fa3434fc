package app.analytics.events

import tracking.TrackingEvent

/** The offer screen's flight number prompt was shown. */
object FlightTrackerViewedEvent : TrackingEvent(name = "flight_tracker_viewed", viewName = "booking")

/** A flight number was entered in the prompt. */
object FlightTrackerSubmitSelectedEvent : TrackingEvent(name = "flight_tracker_submit_selected", viewName = "booking")

/** The prompt was skipped or closed without a flight number. */
object FlightTrackerSkipSelectedEvent : TrackingEvent(name = "flight_tracker_skip_selected", viewName = "booking")
