/*
 * Singleton event "pair_pay_code_validation_viewed" under the "pair_pay_code_validation" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object PairPayCodeValidationViewed :
    TrackingEvent(name = "pair_pay_code_validation_viewed", viewName = "pair_pay_code_validation")
