package app.analytics.events

import tracking.TrackingEvent

/**
 * The note-to-driver screen was shown.
 */
object NoteToDriverViewedEvent : TrackingEvent(name = "note_to_driver_viewed", viewName = "note_to_driver")
