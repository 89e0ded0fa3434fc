/*
 * Injection target that receives the add-payment-method fragment for member injection.
 */
package app.viewmodel2;

import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment;

public interface AddPaymentMethodInjector {
    void injectAddPaymentMethod(AddPaymentMethodFlowAddPaymentMethodFragment fragment);

}
