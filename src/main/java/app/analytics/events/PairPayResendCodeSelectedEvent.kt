package app.analytics.events

import tracking.TrackingEvent

/**
 * The passenger asked for the pairing code to be sent again.
 */
object PairPayResendCodeSelectedEvent : TrackingEvent(name = "pair_pay_resend_code_selected", viewName = "pair_pay_code_validation")
