/*
 * Binds one PairingView and exposes its suspending onBookingConfirmed as a plain one-argument
 * function taking the caller's Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference
import pairing.PairingView

class BookingRouterOnBookingConfirmedRef(receiver: PairingView) : FunctionReference(1, receiver, PairingView::class.java, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    /**
     * Runs the call in the caller's thread; returns COROUTINE_SUSPENDED if it suspends, later
     * resuming p1, otherwise its result directly.
     */
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as PairingView).onBookingConfirmed() }).startCoroutineUninterceptedOrReturn(p1)!!
}
