/*
 * Singleton tracking event trip_rating_section_selected, reported under the pickup view.
 */
package app.analytics.events

import tracking.TrackingEvent

object TripRatingSectionSelectedEvent : TrackingEvent(name = "trip_rating_section_selected", viewName = "pickup")
