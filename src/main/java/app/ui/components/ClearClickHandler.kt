/*
 * Clear-icon click action: moves focus back to the field first, then runs the model's optional
 * clear callback.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusRequester
import ui.models.SearchItemCellModel

class ClearClickHandler(
    private val focusRequester: FocusRequester,
    private val model: SearchItemCellModel
) : () -> Unit {

    override fun invoke() {
        focusRequester.requestFocus()
        model.onClear?.invoke()
    }
}
