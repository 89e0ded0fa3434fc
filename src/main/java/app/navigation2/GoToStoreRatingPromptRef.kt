/*
 * Adapts the non-suspending goToStoreRatingPrompt, whose descriptor is "()V", into a suspend () ->
 * Unit through AdaptedFunctionReference; invoke calls the method and returns without suspending.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference

internal class GoToStoreRatingPromptRef(
    receiver: HistoryCoordinator,
) : AdaptedFunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToStoreRatingPrompt",
    "goToStoreRatingPrompt()V",
    4,
), suspend () -> Unit {

    override suspend fun invoke() {
        (receiver as HistoryCoordinator).goToStoreRatingPrompt()
    }
}
