/*
 * Form-field and placeholder composables. InputField and PickerField both show an
 * InputFieldModel's value, send each edit back through its onValueChange, and put its errorText
 * under the field. StoreLayout hands a toolbar model to DetailContent, and LazyListItems shows a
 * padded spinner. A null model draws an empty field whose edits go nowhere.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.Dimens
import ui.models.InputFieldModel
import ui.models.ToolbarModel

/**
 * A form field drawn from its model: title as label, hint, value, error text below. Next moves
 * the focus to nextFocusRequester unless keyboardActions say otherwise.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    field: InputFieldModel?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column(modifier = modifier) {
        // The field is controlled: it shows field.value, so typed text appears only after
        // onValueChange has updated the model and the field recomposes.
        OutlinedTextField(
            value = field?.value.orEmpty(),
            onValueChange = { field?.onValueChange?.invoke(it) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text(field?.title.orEmpty()) },
            placeholder = field?.hint?.let { { Text(it) } },
            isError = field?.errorText != null,
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions(onNext = { nextFocusRequester?.requestFocus() })
        )
        // The same null check drives isError above, so the error outline and this text always show
        // together.
        field?.errorText?.let {
            Text(it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}

/**
 * A field whose typed text is matched against the model's suggestions; picking one sets it.
 */
@Composable
fun PickerField(
    modifier: Modifier = Modifier,
    field: InputFieldModel?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null
) {
    Column(modifier = modifier) {
        // Unlike InputField, the title goes in as the hint, the focus requester is handed to
        // SuggestTextField rather than to a modifier, and the keyboard action is always the move
        // to nextFocusRequester.
        SuggestTextField(
            value = field?.value.orEmpty(),
            hint = field?.title.orEmpty(),
            onValueChange = { field?.onValueChange?.invoke(it) },
            suggestions = field?.suggestions.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            highlighted = field?.errorText != null,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onNext = { nextFocusRequester?.requestFocus() })
        )
        field?.errorText?.let {
            Text(it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}

/**
 * The screen's toolbar: back icon, title and subtitle.
 */
@Composable
fun StoreLayout(updatedToolbar: ToolbarModel) {
    // The model passes on unchanged to DetailContent.
    DetailContent(updatedToolbar)
}

/**
 * What a screen shows while its content loads.
 */
@Composable
fun LazyListItems(modifier: Modifier) {
    // Padded by Dimens.screenPadding (16 dp) on every side and centred across the full width.
    Box(modifier = modifier.fillMaxWidth().padding(Dimens.screenPadding), contentAlignment = Alignment.Center) {
        // Default size and colour, not the 24 dp accent-coloured spinner that LoadingIndicator
        // draws.
        CircularProgressIndicator()
    }
}
