/*
 * Renders a text field with a dropdown list of suggestions below it, sized to the field's measured
 * width. SuggestTextField records the field's size from layout and passes its width to the menu,
 * which is open whenever the suggestion list is non-empty. Picking an entry sends that entry
 * through the same onValueChange callback as typing. SuggestTextFieldContent draws the bordered
 * field itself: it swaps its colors when highlighted, shows the hint while the value is empty and
 * scrolls itself into view when it gains focus. The caller owns both the text and the suggestions,
 * so the field only shows what it is given.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import theme.AppTheme
import app.theme.Dimens
import kotlinx.coroutines.launch

/**
 * Holds no state apart from the measured size. The menu closes only when the caller passes an
 * empty suggestion list, since the dismiss request does nothing here.
 */
@Composable
fun SuggestTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    singleLine: Boolean = false,
    highlighted: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
){

    // Starts at zero, so the menu is 0 dp wide until the field has been laid out once. Each later
    // layout pass rewrites it in pixels.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    Column(modifier = modifier) {
        // The size callback runs on every layout, so the menu width follows the field if it is
        // resized.
        SuggestTextFieldContent(
            value = value,
            hint = hint,
            onValueChange = { onValueChange(it) },
            modifier = textFieldModifier.onGloballyPositioned { coordinates ->
                textFieldSize = coordinates.size.toSize()
            },
            singleLine = singleLine,
            highlighted = highlighted,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )

        // Matches the text field width and takes at most a third of the view height;
        // not focusable so typing stays in the text field.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = {},
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                .requiredSizeIn(maxHeight = with(LocalDensity.current) { (LocalView.current.height / 3f).toDp() })
                .border(1.dp, AppTheme.colors.border, RectangleShape)
                .background(AppTheme.colors.surface),
            properties = PopupProperties(focusable = false),
        ) {
            // Each item replaces the whole value with the chosen suggestion. Nothing here clears
            // the list afterwards, so the menu stays open until the caller empties it.
            suggestions.forEachIndexed { index, suggestion ->
                DropdownMenuItem(onClick = { onValueChange(suggestion) }) {
                    Text(text = suggestion)
                }
                // Dividers go only between items. With three suggestions, indexes 0 and 1 each get
                // one and index 2 gets none, so there are always one fewer dividers than items.
                if (index < suggestions.size - 1) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.border
                    )
                }
            }
        }
    }
}

/**
 * Opted in for BringIntoViewRequester.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SuggestTextFieldContent(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    highlighted: Boolean = false,
    backgroundColor: Color = AppTheme.colors.surface,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
){
    // The highlighted flag switches background, border, cursor and hint together to the highlight
    // palette. When not highlighted, the background comes from the backgroundColor parameter.
    val fieldBackgroundColor = if (!highlighted) backgroundColor else AppTheme.colors.highlightSurface
    val borderColor = if (!highlighted) AppTheme.colors.border else AppTheme.colors.highlight
    val cursorBrush = if (!highlighted) SolidColor(MaterialTheme.colors.primary) else
        SolidColor(AppTheme.colors.highlight)
    val hintColor = if (!highlighted) AppTheme.colors.hint else AppTheme.colors.highlightHint

    // Remembered so that the requester attached by the modifier below is the same object that
    // bringIntoView is later called on across recompositions.
    val relocationRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val containerModifier = modifier
        .border(1.dp, borderColor, AppTheme.shapes.small)
        .focusRequester(focusRequester)
        .bringIntoViewRequester(relocationRequester)
        .onFocusChanged {
            // Scroll the field into view once it gains focus.
            if (it.isFocused) {
                // bringIntoView is a suspend function, so it runs in a scope tied to this
                // composable, and that scope is cancelled when the field leaves the composition.
                coroutineScope.launch {
                    relocationRequester.bringIntoView()
                }
            }
        }

    // The text color is always onSurface, whether or not the field is highlighted. Only the
    // surroundings and the hint change.
    val textStyle = AppTheme.typography.body.medium.copy(color = AppTheme.colors.onSurface)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = containerModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .background(fieldBackgroundColor, AppTheme.shapes.small)
                    .padding(
                        horizontal = Dimens.textFieldPaddingHorizontal,
                        vertical = Dimens.textFieldPaddingVertical
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint sits in the same Box as the input and is drawn only while the value is
                // empty. With singleLine it is cut to one line ending in an ellipsis; otherwise it
                // may wrap freely.
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        color = hintColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                        style = AppTheme.typography.label.medium
                    )
                }
                // The decoration box must call innerTextField for the editable text to appear. It
                // comes after the hint so the input draws on top of it.
                innerTextField()
            }
        }
    )
}
