/*
 * Exposes PaymentMethodsNavigator.goToAddPaymentMethod as a zero-argument Function0<Unit>; the
 * navigator passed to the constructor is kept by the base class and used by every invoke.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.payment.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReference

internal class GoToAddPaymentMethodRef(
    receiver: PaymentMethodsNavigator,
) : FunctionReference(
    0,
    receiver,
    PaymentMethodsNavigator::class.java,
    "goToAddPaymentMethod",
    "goToAddPaymentMethod()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as PaymentMethodsNavigator).goToAddPaymentMethod()
    }
}
