/*
 * Two-argument function object that calls NamesTitle with the given Composer, passing its stored
 * flags with the lowest bit set.
 */
package app.cardentry

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

internal class ContentRecomposeLambda(
    private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        NamesTitle(composer, changedFlags or 1)
    }
}
