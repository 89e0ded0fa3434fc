package analyticsevents

import tracking.TrackingEvent

/**
 * The user saved the tip for the current booking on the tip screen.
 */
object TipSavedEvent : TrackingEvent(name = "tip_saved", from = "tips_page")
