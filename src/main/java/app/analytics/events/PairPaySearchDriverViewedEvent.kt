package app.analytics.events

import tracking.TrackingEvent

/**
 * The driver search screen of Pair & Pay was shown.
 */
object PairPaySearchDriverViewedEvent : TrackingEvent(name = "pair_pay_search_driver_viewed", viewName = "pair_pay_search_driver")
