/*
 * Binds a PairingView so its suspending onPaymentAuthorizationDismissed can be passed as a suspend
 * () -> Unit callback; arity 1 counts the descriptor's Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

class PaymentAuthorizationDismissedRef(
    receiver: PairingView,
) : FunctionReference(
        1,
        receiver,
        PairingView::class.java,
        "onPaymentAuthorizationDismissed",
        "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Suspends the caller until the view's handler finishes.
     */
    override suspend fun invoke() {
        (receiver as PairingView).onPaymentAuthorizationDismissed()
    }
}
