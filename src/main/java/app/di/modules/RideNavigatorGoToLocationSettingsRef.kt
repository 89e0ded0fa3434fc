/*
 * Exposes a bound BookingNavigator's suspending goToLocationSettings as a Function1 whose single
 * argument is the caller's Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

class RideNavigatorGoToLocationSettingsRef(receiver: BookingNavigator) : FunctionReference(1, receiver, BookingNavigator::class.java, "goToLocationSettings", "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    /**
     * Starts the lambda without interception; COROUTINE_SUSPENDED comes back if it suspends and p1
     * is resumed later, otherwise the result returns.
     */
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as BookingNavigator).goToLocationSettings() }).startCoroutineUninterceptedOrReturn(p1)!!
}
