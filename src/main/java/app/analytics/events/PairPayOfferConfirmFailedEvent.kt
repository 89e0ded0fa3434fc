package app.analytics.events

import tracking.TrackingEvent

/**
 * Confirming the Pair & Pay offer failed.
 */
object PairPayOfferConfirmFailedEvent : TrackingEvent(name = "pair_pay_offer_confirm_failed", viewName = "pair_pay_offer")
