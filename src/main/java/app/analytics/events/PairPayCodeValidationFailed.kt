/*
 * Singleton event "pair_pay_code_validation_failed" under the "pair_pay_code_validation" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object PairPayCodeValidationFailed :
    TrackingEvent(name = "pair_pay_code_validation_failed", viewName = "pair_pay_code_validation")
