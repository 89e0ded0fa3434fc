@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Suspend reference to updateElnoViaStep; the Continuation in its descriptor is why arity is
 * 1 rather than 0.
 */
class UpdateElnoViaStepRef2(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        1,
        receiver,
        RideTrackingViewModel::class.java,
        "updateElnoViaStep",
        "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as RideTrackingViewModel).updateElnoViaStep()
    }
}
