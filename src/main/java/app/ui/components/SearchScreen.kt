/*
 * Draws the search UI in Compose from LiveData models. showSearchField and showActionButton
 * observe their LiveData and draw nothing while the value is null; otherwise both end up in
 * searchTextField, the button wrapping a disabled field built from its text. searchTextField takes
 * its text, hint, enabled flag and focus wish from the model it is given, and passes edits, clears
 * and focus gains back to the model's callbacks. Because the field only forwards edits, the text
 * on screen changes only when a new model with new text is observed.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.PassengerTheme
import ui.models.PickupSearchItemButtonModel
import ui.models.SearchItemCellModel
import com.m7ride.passengerapp.R

object SearchScreen {

    @Composable
    fun showSearchField(model: LiveData<SearchItemCellModel>) {
        // observeAsState has no initial value here, so the state is null until the LiveData first
        // emits; each later emission recomposes with the new model.
        when (val value = model.observeAsState().value) {
            null -> {
                // no ops
            }

            else -> {
                // Horizontal padding comes from the default padding dimension; top and bottom are
                // zero.
                Row(modifier = Modifier.run {
                    padding(
                        start = dimensionResource(R.dimen.padding_default),
                        top = 0.dp,
                        end = dimensionResource(R.dimen.padding_default),
                        bottom = 0.dp
                    )
                }) {
                    searchTextField(value)
                }
            }
        }
    }

    @Composable
    fun showActionButton(model: LiveData<PickupSearchItemButtonModel>) {
        // state.value is read again inside the branch; a null onClick falls back to an empty
        // lambda, so the button stays clickable but does nothing.
        model.observeAsState().let { state->
            when (state.value) {
                null -> {
                    // no ops
                }

                else -> {
                    // Zero elevation, transparent background and zero content padding leave the
                    // inner field as what is drawn. Since the inner model has enabled = false,
                    // searchTextField never shows its clear icon and never requests focus for it,
                    // whatever the text.
                    Button(
                        onClick = state.value?.onClick?:{},
                        modifier = Modifier.run {
                            padding(
                                start = dimensionResource(R.dimen.padding_default),
                                top = 0.dp,
                                end = dimensionResource(R.dimen.padding_default),
                                bottom = 0.dp
                            )
                        },
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                        shape = PassengerTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // the button shows a read-only copy of the search field
                        searchTextField(
                            SearchItemCellModel(
                                text = state.value?.text ?: "",
                                enabled = false,
                            )
                        )
                    }
                }
            }
        }

    }

    @Composable
    fun searchTextField(model: SearchItemCellModel) {
        // Keyed on nothing, so this keeps the first model.tag and later models do not replace it.
        // onFocus receives this first value.
        val data = remember { mutableStateOf(model.tag) }
        // Remembered so the same requester is attached to the field, handed to the clear handler
        // and used by the focus effect across recompositions.
        val focusRequester = remember { FocusRequester() }

        // Disabled text uses the same primary color as enabled text, so the read-only copy inside
        // the button looks like normal text. All indicator lines are transparent; the visible
        // outline is the border added in the modifier.
        val colors = with(PassengerTheme.colors) {
            TextFieldDefaults.textFieldColors(
                textColor = textPrimary,
                disabledTextColor = textPrimary,
                backgroundColor = surface,
                cursorColor = PassengerTheme.accentColors.accent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        }

        // The field is controlled: value is always model.text and onValueChange only calls
        // onTextChanged. If that callback is null, typing shows no change.
        TextField(value = model.text,
            onValueChange = { newText -> model.onTextChanged?.invoke(newText) },
            modifier = Modifier.run {
                fillMaxWidth()
                    .border(1.dp, PassengerTheme.colors.divider, PassengerTheme.shapes.small)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Only gaining focus triggers onFocus, and only when the remembered tag is
                        // non-null; losing focus is ignored.
                        if (it.isFocused) {
                            data.value?.let { tag -> model.onFocus?.invoke(tag) }
                        }
                    }
            },
            enabled = model.enabled,
            textStyle = PassengerTheme.typography.primary.body,
            singleLine = true,
            placeholder = model.hint?.let {
                {
                    // Shown only when the model has a hint, cut to one line with an ellipsis.
                    Text(
                        it,
                        color = PassengerTheme.colors.hint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerTheme.typography.secondary.body
                    )
                }
            },
            trailingIcon = if (model.text.isNotEmpty() && model.onClear != null && model.enabled) {
                {
                    // Shown only when the text is non-empty, onClear is set and the field is
                    // enabled; for example, text "" hides the icon even with onClear present.
                    IconButton(onClick = ClearClickHandler(focusRequester, model)) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            } else null,
            shape = PassengerTheme.shapes.small,
            colors = colors,
        )

        // DisposableEffect(Unit) runs its body once when it enters composition, after the
        // requester has been attached. While the condition stays true, recompositions do not
        // request focus again. If isFocused turns false and later true, the effect leaves and
        // re-enters composition, so focus is requested again.
        if (model.isFocused && model.enabled) {
            DisposableEffect(Unit) {
                focusRequester.requestFocus()
                EmptyDisposable()
            }
        }
    }
}
