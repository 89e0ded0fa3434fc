/*
 * Exposes onAddPaymentMethodDismiss of a bound AddPaymentMethodFlow as a Function0<Unit>; the
 * owner, name and descriptor passed to the base class must keep naming the method that invoke
 * calls.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.payment.AddPaymentMethodFlow
import kotlin.jvm.internal.FunctionReference

internal class AddPaymentMethodDismissRef(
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
