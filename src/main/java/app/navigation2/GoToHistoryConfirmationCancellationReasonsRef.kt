/*
 * Wraps the suspending goToHistoryConfirmationCancellationReasons of a bound HistoryCoordinator as
 * suspend () -> Unit; the single counted parameter is the Continuation from the descriptor, so
 * callers pass nothing but must be in a coroutine.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

internal class GoToHistoryConfirmationCancellationReasonsRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToHistoryConfirmationCancellationReasons",
    "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend () -> Unit {

    override suspend fun invoke() {
        (receiver as HistoryCoordinator).goToHistoryConfirmationCancellationReasons()
    }
}
