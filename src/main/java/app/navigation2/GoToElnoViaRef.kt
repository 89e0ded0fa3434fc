/*
 * Exposes the suspending HistoryCoordinator.goToElnoVia as a suspend (DomainBooking) -> Unit;
 * arity is 2, counting the booking and the Continuation that the JVM descriptor appends, and
 * invoke passes the booking through unchanged.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import app.booking.DomainBooking
import kotlin.jvm.internal.FunctionReference

internal class GoToElnoViaRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    2,
    receiver,
    HistoryCoordinator::class.java,
    "goToElnoVia",
    "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (DomainBooking) -> Unit {

    override suspend fun invoke(p1: DomainBooking) {
        (receiver as HistoryCoordinator).goToElnoVia(booking = p1)
    }
}
