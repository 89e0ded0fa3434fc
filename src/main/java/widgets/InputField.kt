/*
 * Wraps the material outlined text field. The caller owns the text: the current value comes in,
 * and each edit goes out through onValueChange, so the field shows only what the caller passes
 * back. The label fills the field's label slot. The given or remembered FocusRequester is attached
 * to the modifier, so callers can move focus to this field.
 */
package widgets

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color

/**
 * A labelled text field of the forms; the label doubles as the hint while the field is empty.
 */
@Composable
fun InputField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    textColor: Color = Color.Unspecified,
    focusRequester: FocusRequester = remember { FocusRequester() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Starts from the ambient text style, so font and size stay as the theme sets them, and
    // changes only the colour to textColor.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        label = { Text(label) },
        singleLine = singleLine,
        textStyle = LocalTextStyle.current.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
