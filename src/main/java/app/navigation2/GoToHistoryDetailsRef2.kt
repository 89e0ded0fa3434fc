/*
 * Wraps goToHistoryDetails, bound to one HistoryCoordinator, as a (DomainBooking) -> Unit that
 * records arity 1, the owner class, the name and the JVM signature, and passes each booking to
 * that coordinator.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.booking.DomainBooking
import app.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

internal class GoToHistoryDetailsRef2(coordinator: HistoryCoordinator) : FunctionReference(
        1,
        coordinator,
        HistoryCoordinator::class.java,
        "goToHistoryDetails",
        "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V",
        0
    ), (DomainBooking) -> Unit {

    override fun invoke(
        p0: DomainBooking
    ) = (receiver as HistoryCoordinator).goToHistoryDetails(p0)
}
