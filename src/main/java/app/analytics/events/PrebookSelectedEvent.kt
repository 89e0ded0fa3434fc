package app.analytics.events

import tracking.TrackingEvent

/**
 * The book-later button on the offer screen was tapped.
 */
object PrebookSelectedEvent : TrackingEvent(name = "prebook_selected", viewName = "booking")
