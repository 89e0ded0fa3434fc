/*
 * Binds a RideTrackingViewModel so its non-suspending goToSetTip can be passed as a () -> Unit
 * callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class GoToSetTipRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "goToSetTip",
        "goToSetTip()V",
        0,
    ),
    Function0<Unit> {
    /**
     * The cast holds because the constructor only accepts a RideTrackingViewModel.
     */
    override fun invoke() {
        (receiver as RideTrackingViewModel).goToSetTip()
    }
}
