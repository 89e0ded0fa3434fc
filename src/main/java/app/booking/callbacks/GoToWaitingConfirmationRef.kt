@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * Bound to one view model; name and ()V signature together identify goToWaitingConfirmation for
 * equality and reflection.
 */
class GoToWaitingConfirmationRef(
    receiver: ElnoViaViewModel,
) : FunctionReference(
        0,
        receiver,
        ElnoViaViewModel::class.java,
        "goToWaitingConfirmation",
        "goToWaitingConfirmation()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ElnoViaViewModel).goToWaitingConfirmation()
    }
}
