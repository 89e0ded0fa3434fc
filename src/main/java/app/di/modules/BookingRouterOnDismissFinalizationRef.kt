/*
 * Exposes a bound PairingView's suspending onDismissFinalization as a Function1 whose only
 * argument is the Continuation the compiled call expects.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

class BookingRouterOnDismissFinalizationRef(receiver: PairingView) : FunctionReference(1, receiver, PairingView::class.java, "onDismissFinalization", "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    /**
     * Starts the wrapped call without a dispatcher; a suspension yields COROUTINE_SUSPENDED and p1
     * receives the outcome later.
     */
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as PairingView).onDismissFinalization() }).startCoroutineUninterceptedOrReturn(p1)!!
}
