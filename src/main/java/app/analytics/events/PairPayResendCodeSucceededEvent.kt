package app.analytics.events

import tracking.TrackingEvent

/**
 * The pairing code was sent again.
 */
object PairPayResendCodeSucceededEvent : TrackingEvent(name = "pair_pay_resend_code_succeeded", viewName = "pair_pay_code_validation")
