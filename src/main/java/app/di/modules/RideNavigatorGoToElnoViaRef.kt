@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Suspend goToElnoVia declares no parameters; its Continuation alone makes arity 1.
 */
class RideNavigatorGoToElnoViaRef(receiver: BookingNavigator) : FunctionReference(1, receiver, BookingNavigator::class.java, "goToElnoVia", "goToElnoVia(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as BookingNavigator).goToElnoVia() }).startCoroutineUninterceptedOrReturn(p1)!!
}
