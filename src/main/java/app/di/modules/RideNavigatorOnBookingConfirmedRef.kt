/*
 * Adapts the suspending onBookingConfirmed of a bound BookingNavigator to a Function1 taking the
 * Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

class RideNavigatorOnBookingConfirmedRef(receiver: BookingNavigator) : FunctionReference(1, receiver, BookingNavigator::class.java, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    /**
     * Started in place: a finished call returns its value, a suspended one returns
     * COROUTINE_SUSPENDED and later resumes p1.
     */
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as BookingNavigator).onBookingConfirmed() }).startCoroutineUninterceptedOrReturn(p1)!!
}
