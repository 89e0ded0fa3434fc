/*
 * Binds a LiveData of NotesModel to a column holding a text field and a count label. The observed
 * state fills the field's text, its placeholder and the count, and edits go to a handler built
 * from that same state. One remembered FocusRequester is attached to the field and also handed to
 * a disposable effect.
 */
package app.notes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyHolder
import com.m7ride.passengerapp.R
import ui.models.NotesModel

/**
 * The note to the driver: a bordered text field holding the model's text, its hint as
 * placeholder, and the character count below it at the end. Typing goes to the model's
 * onTextChanged; the field takes the focus when it first appears.
 */
@Composable
fun NoteDetails(data: LiveData<NotesModel>) {
    // The state is null until the LiveData emits, so each read below falls back to an empty text,
    // no placeholder or an empty count.
    val notes = data.observeAsState()
    // Remembered so that the field and the effect share the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on the State holder rather than its value, so new notes do not recreate the handler.
    val onValueChange = remember(notes) { TextChangeHandler(notes) }
    val colors = PassengerTheme.colors
    Column(
        modifier = Modifier
            .padding(Dimens.screenPadding)
            .background(colors.background)
    ) {
        // A placeholder lambda is passed only when a hint exists; null shows no placeholder at
        // all.
        val hint = notes.value?.hint
        // The indicator colours are transparent, so the border modifier is the only outline. The
        // bottom padding comes after the border in the chain, so it sits inside the border.
        TextField(
            value = notes.value?.text ?: "",
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colors.border, PassengerTheme.shapes.small)
                .focusRequester(focusRequester)
                .padding(bottom = 50.dp),
            textStyle = TypographyHolder.PrimaryTypography.body,
            placeholder = if (hint != null) {
                { Text(hint) }
            } else null,
            shape = PassengerTheme.shapes.small,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colors.textPrimary,
                disabledTextColor = colors.textPrimary,
                backgroundColor = colors.background,
                cursorColor = colors.accent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
        // Puts the count at the top end, just under the field.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            Text(
                text = notes.value?.count ?: "",
                modifier = Modifier.padding(
                    end = dimensionResource(R.dimen.padding_default),
                    bottom = dimensionResource(R.dimen.padding_medium),
                ),
                color = colors.secondary,
                maxLines = 1,
                style = TypographyHolder.PrimaryTypography.caption,
            )
        }
    }
    // Keyed on Unit, the effect runs when the composable enters composition, not on each
    // recomposition.
    DisposableEffect(Unit, effect = DisposableEffectHandler(focusRequester))
}
