package app.ui.components

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

/**
 * Creates a focus-order block that requests focus from [focusRequester].
 */
fun focusOrderLambda(
    focusRequester: FocusRequester,
): FocusOrder.() -> Unit = {
    focusRequester.requestFocus()
}
