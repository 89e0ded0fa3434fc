/*
 * Binds a RideTrackingViewModel so its plain onCallDismissed can be passed as a () -> Unit
 * callback; arity 0 matches the empty ()V descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class CallDismissedRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "onCallDismissed",
        "onCallDismissed()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Returns as soon as the handler does; nothing suspends.
     */
    override fun invoke() {
        (receiver as RideTrackingViewModel).onCallDismissed()
    }
}
