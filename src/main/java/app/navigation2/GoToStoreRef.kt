/*
 * Exposes the suspending HistoryCoordinator.goToStore as a suspend () -> Unit; arity 1 covers the
 * Continuation in its descriptor, and invoke suspends until goToStore completes.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

internal class GoToStoreRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToStore",
    "goToStore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend () -> Unit {

    override suspend fun invoke() {
        (receiver as HistoryCoordinator).goToStore()
    }
}
