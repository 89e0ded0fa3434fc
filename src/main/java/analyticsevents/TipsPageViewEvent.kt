package analyticsevents

import tracking.TrackingEvent

/**
 * The tip screen of the current booking was shown.
 */
object TipsPageViewEvent : TrackingEvent(name = "tips_page_viewed", from = "tips_page")
