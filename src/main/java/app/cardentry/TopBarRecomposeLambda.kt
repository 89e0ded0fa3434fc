/*
 * Two-argument function object that calls NamesForm with both stored InputFieldModel values, the
 * PrimaryButtonModel and the given Composer, passing its stored flags with the lowest bit set.
 */
package app.cardentry

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel

internal class TopBarRecomposeLambda(
    private val topState: InputFieldModel,
    private val bottomState: InputFieldModel,
    private val actions: PrimaryButtonModel,
    private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        NamesForm(topState, bottomState, actions, composer, changedFlags or 1)
    }
}
