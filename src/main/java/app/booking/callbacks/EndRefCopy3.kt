/*
 * Exposes end on a given RideTrackingViewModel as a suspend () -> Unit value; the name and
 * descriptor strings must be kept in step with that method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReference

class EndRefCopy3(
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
    override suspend fun invoke() {
        (receiver as RideTrackingViewModel).end()
    }
}
