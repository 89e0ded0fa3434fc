/*
 * Adapts the plain onRatingDismissed of a HistoryCoordinator into a suspend () -> Unit through
 * AdaptedFunctionReference; invoke calls it directly, so no suspension happens inside.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RatingDismissedPromptRef(
    receiver: HistoryCoordinator,
) : AdaptedFunctionReference(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "onRatingDismissed",
    "onRatingDismissed()V",
    4,
), suspend () -> Unit {

    override suspend fun invoke() {
        (receiver as HistoryCoordinator).onRatingDismissed()
    }
}
