package app.analytics.events

import tracking.TrackingEvent

/**
 * The prompt asking whether to leave the Pair & Pay offer was shown.
 */
object PairPayDismissPromptViewedEvent : TrackingEvent(name = "pair_pay_dismiss_prompt_viewed", viewName = "pair_pay_offer")
