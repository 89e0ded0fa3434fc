/*
 * Same target as BackFromHistoryConfirmationAltRef: a suspend () -> Unit bound to a
 * HistoryCoordinator, whose invoke suspends until onBackFromHistoryConfirmation returns, so
 * callers must call it from a coroutine.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

internal class BackFromHistoryConfirmationRef(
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
