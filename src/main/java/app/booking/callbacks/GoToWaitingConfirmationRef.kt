/*
 * Binds a RideTrackingViewModel so its plain goToWaitingConfirmation can be handed out as a () ->
 * Unit callback; the ()V descriptor marks it as non-suspending, hence arity 0.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class GoToWaitingConfirmationRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "goToWaitingConfirmation",
        "goToWaitingConfirmation()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Returns as soon as the handler does.
     */
    override fun invoke() {
        (receiver as RideTrackingViewModel).goToWaitingConfirmation()
    }
}
