@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToCallRef(
    receiver: RideTrackingViewModel,
) : FunctionReferenceImpl(0, receiver, RideTrackingViewModel::class.java, "goToCall", "goToCall()V", 0), () -> Unit {
    /**
     * A non-suspending call; it matches the 0 and the ()V descriptor.
     */
    override fun invoke() = (this.receiver as RideTrackingViewModel).goToCall()
}
