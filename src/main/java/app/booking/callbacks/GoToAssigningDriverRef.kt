/*
 * Binds a RideTrackingViewModel so its plain goToAssigningDriver can be handed out as a () -> Unit
 * callback; arity 0 matches the ()V descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class GoToAssigningDriverRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "goToAssigningDriver",
        "goToAssigningDriver()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Returns once goToAssigningDriver returns.
     */
    override fun invoke() {
        (receiver as RideTrackingViewModel).goToAssigningDriver()
    }
}
