/*
 * Injection target that receives the manage-payment-methods fragment for member injection.
 */
package app.viewmodel2;

import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment;

public interface ManagePaymentMethodsInjector {
    void injectManagePaymentMethods(ManagePaymentMethodsFlowAddPaymentMethodFragment fragment);

}
