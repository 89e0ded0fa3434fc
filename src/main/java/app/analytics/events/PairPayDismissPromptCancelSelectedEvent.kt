package app.analytics.events

import tracking.TrackingEvent

/**
 * The passenger chose to stay on the Pair & Pay offer.
 */
object PairPayDismissPromptCancelSelectedEvent : TrackingEvent(name = "pair_pay_dismiss_prompt_cancel_selected", viewName = "pair_pay_offer")
