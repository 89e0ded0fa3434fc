package app.booking.callbacks

import app.elnovia.ElnoViaViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Holds the receiver strongly, so the view model stays reachable while this reference is kept.
 */
class EndRefCopy5(
    receiver: ElnoViaViewModel,
) : FunctionReference(
        1,
        receiver,
        ElnoViaViewModel::class.java,
        "end",
        "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as ElnoViaViewModel).end()
    }
}
