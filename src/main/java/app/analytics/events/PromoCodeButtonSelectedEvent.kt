package app.analytics.events

import tracking.TrackingEvent

/**
 * The promo code button on the offer screen was tapped.
 */
object PromoCodeButtonSelectedEvent : TrackingEvent(name = "promo_code_button_selected", viewName = "booking")
