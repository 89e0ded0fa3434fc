/*
 * Same adapted reference as RatingDismissedPromptRef: the non-suspending onRatingDismissed,
 * descriptor "()V", wrapped as suspend () -> Unit with identical owner, name, descriptor and
 * flags.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RatingDismissedRef(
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
