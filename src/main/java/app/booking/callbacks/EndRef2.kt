/*
 * Binds a RideTrackingViewModel so its suspending end can be passed as a suspend () -> Unit
 * callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReference

class EndRef2(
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
     * Suspends the caller until end on the bound view model finishes.
     */
    override suspend fun invoke() {
        (receiver as RideTrackingViewModel).end()
    }
}
