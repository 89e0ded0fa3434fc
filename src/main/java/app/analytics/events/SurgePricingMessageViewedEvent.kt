package app.analytics.events

import tracking.TrackingEvent

/**
 * The surge pricing banner was shown on the offer screen.
 */
object SurgePricingMessageViewedEvent : TrackingEvent(name = "surge_pricing_message_viewed", viewName = "booking")
