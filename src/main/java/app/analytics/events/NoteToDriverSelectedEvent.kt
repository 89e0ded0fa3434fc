package app.analytics.events

import tracking.TrackingEvent

/**
 * The note-to-driver button on the offer screen was tapped.
 */
object NoteToDriverSelectedEvent : TrackingEvent(name = "note_to_driver_selected", viewName = "booking")
