/*
 * Makes goToDriverDetails on one RideTrackingViewModel callable as a () -> Unit value tied to that
 * view model.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class GoToDriverDetailsRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "goToDriverDetails",
        "goToDriverDetails()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Non-suspending, so it can be called from any plain callback.
     */
    override fun invoke() {
        (receiver as RideTrackingViewModel).goToDriverDetails()
    }
}
