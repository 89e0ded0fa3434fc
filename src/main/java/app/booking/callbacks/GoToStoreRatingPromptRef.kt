@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator as ElnoViaViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * Suspend reference; arity 1 and the Object return in the descriptor both follow from
 * goToStoreRatingPrompt being suspend.
 */
class GoToStoreRatingPromptRef(
    receiver: ElnoViaViewModel,
) : FunctionReference(
        1,
        receiver,
        ElnoViaViewModel::class.java,
        "goToStoreRatingPrompt",
        "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as ElnoViaViewModel).goToStoreRatingPrompt()
    }
}
