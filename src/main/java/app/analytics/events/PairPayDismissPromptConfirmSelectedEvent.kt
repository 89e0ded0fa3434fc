package app.analytics.events

import tracking.TrackingEvent

/**
 * The passenger chose to leave the Pair & Pay offer.
 */
object PairPayDismissPromptConfirmSelectedEvent : TrackingEvent(name = "pair_pay_dismiss_prompt_confirm_selected", viewName = "pair_pay_offer")
