/*
 * Turns the suspending end of one RideTrackingViewModel into a suspend () -> Unit callback bound
 * to that instance.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReference

class EndRefCopy4(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        1,
        receiver,
        RideTrackingViewModel::class.java,
        "end",
        "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Each call suspends for as long as end does.
     */
    override suspend fun invoke() {
        (receiver as RideTrackingViewModel).end()
    }
}
