@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * Zero-argument reference bound to one ElnoViaViewModel; name and signature must keep
 * matching onSetTipDismissed.
 */
class SetTipDismissedRef(
    receiver: ElnoViaViewModel,
) : FunctionReference(
        0,
        receiver,
        ElnoViaViewModel::class.java,
        "onSetTipDismissed",
        "onSetTipDismissed()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ElnoViaViewModel).onSetTipDismissed()
    }
}
