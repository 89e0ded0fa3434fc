/*
 * Singleton event "pair_pay_code_validation_selected" under the "pair_pay_code_validation" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object PairPayCodeValidationSelected :
    TrackingEvent(name = "pair_pay_code_validation_selected", viewName = "pair_pay_code_validation")
