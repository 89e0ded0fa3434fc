/*
 * Exposes the suspending goToWaitingConfirmationCancellationReasons of one RideTrackingViewModel
 * as a suspend () -> Unit callback; its name and descriptor strings must match that method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReference

class GoToWaitingConfirmationCancellationReasonsRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        1,
        receiver,
        RideTrackingViewModel::class.java,
        "goToWaitingConfirmationCancellationReasons",
        "goToWaitingConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Suspends the caller until the view model's method returns.
     */
    override suspend fun invoke() {
        (receiver as RideTrackingViewModel).goToWaitingConfirmationCancellationReasons()
    }
}
