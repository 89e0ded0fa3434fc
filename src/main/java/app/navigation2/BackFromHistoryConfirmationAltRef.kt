/*
 * Exposes the suspending onBackFromHistoryConfirmation of a bound HistoryCoordinator as a suspend
 * () -> Unit; arity is 1 because the JVM descriptor adds a Continuation parameter, as the
 * signature string shows.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

internal class BackFromHistoryConfirmationAltRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "onBackFromHistoryConfirmation",
    "onBackFromHistoryConfirmation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend () -> Unit {

    override suspend fun invoke() {
        (receiver as HistoryCoordinator).onBackFromHistoryConfirmation()
    }
}
