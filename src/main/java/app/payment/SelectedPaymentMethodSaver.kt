/*
 * Selector that stores the chosen id in app preferences and then reports success.
 */
package app.payment

import preferences.AppPreferences
import app.result.ActionResult

class SelectedPaymentMethodSaver(private val preferences: AppPreferences) : PaymentMethodSelector {

    override suspend fun selectPaymentMethod(id: String): ActionResult {
        preferences.putString("SELECTED_PAYMENT_METHOD_ID", id)
        // Success is returned unconditionally; the id, even an empty one, is stored as given.
        return ActionResult.RedirectResultSuccess
    }

}
