/*
 * Exposes the suspending onDeliveryConfirmed of one bound BookingSheetController as a Function1
 * over the Continuation its compiled form takes.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.di.modules

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.navigation.BookingSheetController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

class DeliveryNavigatorOnDeliveryConfirmedRef(receiver: BookingSheetController) : FunctionReference(1, receiver, BookingSheetController::class.java, "onDeliveryConfirmed", "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any> {
    /**
     * Runs in the current thread; on suspension it returns COROUTINE_SUSPENDED and resumes p1
     * later, else returns the value.
     */
    override fun invoke(p1: Continuation<Unit>) = (suspend { (receiver as BookingSheetController).onDeliveryConfirmed() }).startCoroutineUninterceptedOrReturn(p1)!!
}
