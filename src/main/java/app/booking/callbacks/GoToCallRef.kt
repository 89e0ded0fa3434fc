@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToCallRef(
    receiver: ElnoViaViewModel,
) : FunctionReferenceImpl(0, receiver, ElnoViaViewModel::class.java, "goToCall", "goToCall()V", 0), () -> Unit {
    /**
     * A non-suspending call; it matches the 0 and the ()V descriptor.
     */
    override fun invoke() = (this.receiver as ElnoViaViewModel).goToCall()
}
