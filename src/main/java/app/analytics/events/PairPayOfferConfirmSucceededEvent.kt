package app.analytics.events

import tracking.TrackingEvent

/**
 * The Pair & Pay offer was confirmed and the booking made.
 */
object PairPayOfferConfirmSucceededEvent : TrackingEvent(name = "pair_pay_offer_confirm_succeeded", viewName = "pair_pay_offer")
