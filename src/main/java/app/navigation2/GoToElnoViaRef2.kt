@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.booking.DomainBooking
import app.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 2 counts the hidden Continuation of the suspend goToElnoVia as well as the
 * DomainBooking argument.
 */
internal class GoToElnoViaRef2(coordinator: HistoryCoordinator) : FunctionReference(
        2,
        coordinator,
        HistoryCoordinator::class.java,
        "goToElnoVia",
        "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), suspend (DomainBooking) -> Unit {

    override suspend fun invoke(
        p1: DomainBooking
    ) = (receiver as HistoryCoordinator).goToElnoVia(p1)
}
