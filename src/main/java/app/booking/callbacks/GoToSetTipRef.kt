@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * Binds goToSetTip to one ElnoViaViewModel; the signature string must keep matching that
 * method's descriptor.
 */
class GoToSetTipRef(
    receiver: ElnoViaViewModel,
) : FunctionReference(
        0,
        receiver,
        ElnoViaViewModel::class.java,
        "goToSetTip",
        "goToSetTip()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ElnoViaViewModel).goToSetTip()
    }
}
