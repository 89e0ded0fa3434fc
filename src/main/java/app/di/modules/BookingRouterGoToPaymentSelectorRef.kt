@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

/**
 * Arity 0 and descriptor ()V must match goToPaymentSelector on PairingView.
 */
class BookingRouterGoToPaymentSelectorRef(receiver: PairingView) : FunctionReference(0, receiver, PairingView::class.java, "goToPaymentSelector", "goToPaymentSelector()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as PairingView).goToPaymentSelector()
}
