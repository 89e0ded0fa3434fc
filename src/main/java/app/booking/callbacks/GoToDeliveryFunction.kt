/*
 * Adapts the suspend call BookingNavigator.goToDelivery into a function of one Continuation.
 * invoke starts it on that continuation without interception and returns either its result or the
 * suspension marker, after which p1 is resumed when navigation completes.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToDeliveryFunction(receiver: BookingNavigator) : FunctionReferenceImpl(1, receiver, BookingNavigator::class.java, "goToDelivery", "goToDelivery(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (Continuation<Unit>) -> Any? {
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (suspend { (receiver as BookingNavigator).goToDelivery() }).startCoroutineUninterceptedOrReturn(p1)
    }
}
