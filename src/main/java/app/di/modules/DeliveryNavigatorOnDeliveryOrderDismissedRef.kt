/*
 * Adapts the suspending onDeliveryOrderDismissed of a bound BookingSheetController to a
 * one-argument function called with a Continuation.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingSheetController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * The descriptor's trailing Continuation parameter and Object return are how a suspend method with
 * no parameters appears on the JVM.
 */
class DeliveryNavigatorOnDeliveryOrderDismissedRef(receiver: BookingSheetController) : FunctionReference(1, receiver, BookingSheetController::class.java, "onDeliveryOrderDismissed", "onDeliveryOrderDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as BookingSheetController).onDeliveryOrderDismissed() }).startCoroutineUninterceptedOrReturn(p1)!!
}
