package app.analytics.events

import tracking.TrackingEvent

/**
 * The Pair & Pay offer screen was shown.
 */
object PairPayOfferScreenViewedEvent : TrackingEvent(name = "pair_pay_offer_viewed", viewName = "pair_pay_offer")
