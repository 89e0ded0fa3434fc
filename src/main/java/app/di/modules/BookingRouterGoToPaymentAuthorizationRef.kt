/*
 * Binds one PairingView and exposes its goToPaymentAuthorization as a function of two Strings.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

class BookingRouterGoToPaymentAuthorizationRef(receiver: PairingView) : FunctionReference(2, receiver, PairingView::class.java, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), Function2<String, String, Any> {
    /**
     * Forwards p1 then p2 unchanged; the void descriptor means the result is Unit.
     */
    override fun invoke(p1: String, p2: String) = (receiver as PairingView).goToPaymentAuthorization(p1, p2)
}
