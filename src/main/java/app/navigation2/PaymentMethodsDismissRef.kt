/*
 * Wraps PaymentMethodsNavigator.onPaymentMethodsDismiss as a Function0<Unit>; it names a different
 * method from the add-payment dismiss references on the same navigator, so instances never equal
 * those.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.payment.PaymentMethodsNavigator
import kotlin.jvm.internal.FunctionReference

internal class PaymentMethodsDismissRef(
    receiver: PaymentMethodsNavigator,
) : FunctionReference(
    0,
    receiver,
    PaymentMethodsNavigator::class.java,
    "onPaymentMethodsDismiss",
    "onPaymentMethodsDismiss()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as PaymentMethodsNavigator).onPaymentMethodsDismiss()
    }
}
