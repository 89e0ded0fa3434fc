/*
 * Function object that renders ItemRow for its stored item, passing $changed with its lowest bit
 * forced on.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import ui.models.OptionModel

class ItemLambdaWithChanged(
        val item: OptionModel,
        val `$changed`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, `$force`: Int) {
        ItemRow(item, `$composer`, `$changed` or 0b1)
    }
}
