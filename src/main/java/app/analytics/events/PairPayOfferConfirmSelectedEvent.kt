package app.analytics.events

import tracking.TrackingEvent

/**
 * The passenger confirmed the Pair & Pay offer.
 */
object PairPayOfferConfirmSelectedEvent : TrackingEvent(name = "pair_pay_offer_confirm_selected", viewName = "pair_pay_offer")
