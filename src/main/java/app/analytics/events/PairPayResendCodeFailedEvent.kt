package app.analytics.events

import tracking.TrackingEvent

/**
 * Sending the pairing code again failed.
 */
object PairPayResendCodeFailedEvent : TrackingEvent(name = "pair_pay_resend_code_failed", viewName = "pair_pay_code_validation")
