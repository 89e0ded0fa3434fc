/*
 * Adapts the suspend call RideTrackingViewModel.end into a function of one Continuation. invoke
 * runs end on the caller's continuation without interception and returns its result directly, or
 * the suspension marker when end suspends.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class EndRideFunction(receiver: RideTrackingViewModel) : FunctionReferenceImpl(1, receiver, RideTrackingViewModel::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (Continuation<Unit>) -> Any? {
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (suspend { (receiver as RideTrackingViewModel).end() }).startCoroutineUninterceptedOrReturn(p1)
    }
}
