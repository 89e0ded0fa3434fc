@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * Binds goToRideRating to a single ElnoViaViewModel; invoke runs it synchronously with no
 * arguments.
 */
class GoToRideRatingRef(
    receiver: ElnoViaViewModel,
) : FunctionReference(
        0,
        receiver,
        ElnoViaViewModel::class.java,
        "goToRideRating",
        "goToRideRating()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ElnoViaViewModel).goToRideRating()
    }
}
