/*
 * Exposes goToRideRating of a RideTrackingViewModel as a () -> Unit callback bound to that
 * instance; arity 0 fits the empty descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class GoToRideRatingRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "goToRideRating",
        "goToRideRating()V",
        0,
    ),
    Function0<Unit> {
    /**
     * Runs synchronously; nothing is returned.
     */
    override fun invoke() {
        (receiver as RideTrackingViewModel).goToRideRating()
    }
}
