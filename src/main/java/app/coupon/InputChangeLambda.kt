/*
 * Passes each new text value to the wrapped input model's onValueChange handler.
 */
package app.coupon

import ui.models.InputFieldModel

internal class InputChangeLambda(private val inputModel: InputFieldModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        inputModel.onValueChange(p1)
    }
}
