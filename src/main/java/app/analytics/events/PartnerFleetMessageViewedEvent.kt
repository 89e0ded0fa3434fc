package app.analytics.events

import tracking.TrackingEvent

/**
 * The partner fleet banner was shown on the offer screen.
 */
object PartnerFleetMessageViewedEvent : TrackingEvent(name = "partner_fleet_message_viewed", viewName = "booking")
