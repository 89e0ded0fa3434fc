/*
 * Focus-order callback that ignores its FocusOrder argument and just requests focus on the held
 * requester.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class FocusOrderHandler(
    private val focusRequester: FocusRequester
) : (FocusOrder) -> Unit {

    override fun invoke(focusOrder: FocusOrder) {
        focusRequester.requestFocus()
    }
}
