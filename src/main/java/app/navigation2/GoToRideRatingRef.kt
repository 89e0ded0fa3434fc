/*
 * Wraps HistoryCoordinator.goToRideRating as a Function1<DomainBooking, Unit>; it is not
 * suspending, so unlike GoToElnoViaRef the arity counts only the booking that invoke passes
 * through.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import app.booking.DomainBooking
import kotlin.jvm.internal.FunctionReference

internal class GoToRideRatingRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToRideRating",
    "goToRideRating(Lcom/belronex/core/domain/model/booking/DomainBooking;)V",
    0,
), Function1<DomainBooking, Unit> {

    override fun invoke(p1: DomainBooking) {
        (receiver as HistoryCoordinator).goToRideRating(booking = p1)
    }
}
