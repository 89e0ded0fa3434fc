package app.analytics.events

import tracking.TrackingEvent

/**
 * The user tapped next on the note-to-driver screen.
 */
object NoteToDriverSavedEvent : TrackingEvent(name = "note_to_driver_saved", viewName = "note_to_driver")
