/*
 * Singleton event "pair_pay_code_validation_succeeded" under the "pair_pay_code_validation" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object PairPayCodeValidationSucceeded :
    TrackingEvent(name = "pair_pay_code_validation_succeeded", viewName = "pair_pay_code_validation")
