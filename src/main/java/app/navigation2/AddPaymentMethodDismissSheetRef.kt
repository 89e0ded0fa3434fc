/*
 * Turns a PaymentMethodsNavigator into a Function0<Unit> that runs its onAddPaymentMethodDismiss,
 * passing the same owner, name and descriptor as AddPaymentMethodDismissDialogRef to the base
 * class.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.payment.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReference

internal class AddPaymentMethodDismissSheetRef(
    receiver: PaymentMethodsNavigator,
) : FunctionReference(
    0,
    receiver,
    PaymentMethodsNavigator::class.java,
    "onAddPaymentMethodDismiss",
    "onAddPaymentMethodDismiss()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as PaymentMethodsNavigator).onAddPaymentMethodDismiss()
    }
}
