package app.analytics.events

import tracking.TrackingEvent

/**
 * A driver was picked on the Pair & Pay driver search screen.
 */
object PairPaySearchDriverSelectedEvent : TrackingEvent(name = "pair_pay_search_driver_selected", viewName = "pair_pay_search_driver")
