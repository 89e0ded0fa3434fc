@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts only the Continuation; updateElnoViaStep is suspend and takes nothing else.
 */
class UpdateElnoViaStepFunction(receiver: RideTrackingViewModel) : FunctionReferenceImpl(1, receiver, RideTrackingViewModel::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (Continuation<Unit>) -> Any? {
    override fun invoke(p1: Continuation<Unit>): Any? {
        // Returned unchanged, since it may be the suspension marker rather than a value.
        return (suspend { (receiver as RideTrackingViewModel).updateElnoViaStep() }).startCoroutineUninterceptedOrReturn(p1)
    }
}
