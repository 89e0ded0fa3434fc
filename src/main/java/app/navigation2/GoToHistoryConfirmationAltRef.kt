/*
 * Adapts HistoryCoordinator.goToHistoryConfirmation into a plain Function1<DomainBooking, Unit>;
 * the method is not suspending, so arity 1 is just the booking, and GoToHistoryConfirmationRef is
 * built identically.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import app.booking.DomainBooking
import kotlin.jvm.internal.FunctionReference

internal class GoToHistoryConfirmationAltRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToHistoryConfirmation",
    "goToHistoryConfirmation(Lcom/belronex/core/domain/model/booking/DomainBooking;)V",
    0,
), Function1<DomainBooking, Unit> {

    override fun invoke(p1: DomainBooking) {
        (receiver as HistoryCoordinator).goToHistoryConfirmation(booking = p1)
    }
}
