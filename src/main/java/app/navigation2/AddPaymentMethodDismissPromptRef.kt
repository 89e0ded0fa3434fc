/*
 * Binds an AddPaymentMethodFlow into a Function0<Unit> that calls its onAddPaymentMethodDismiss;
 * the constructor accepts only that type, so the cast in invoke holds for the stored receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.payment.AddPaymentMethodFlow
import kotlin.jvm.internal.FunctionReference

internal class AddPaymentMethodDismissPromptRef(
    receiver: AddPaymentMethodFlow,
) : FunctionReference(
    0,
    receiver,
    AddPaymentMethodFlow::class.java,
    "onAddPaymentMethodDismiss",
    "onAddPaymentMethodDismiss()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as AddPaymentMethodFlow).onAddPaymentMethodDismiss()
    }
}
