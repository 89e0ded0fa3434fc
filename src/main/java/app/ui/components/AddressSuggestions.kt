/*
 * Renders address items as a column of section headers and tappable suggestion rows, fed either by
 * a plain list or by LiveData that is unwrapped first. Each item's subtype picks its composable,
 * and the item after a suggestion decides whether a divider goes under it. Dragging across the
 * column hides the soft keyboard.
 */
package app.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import app.address.AddressItemHeaderModel
import app.address.AddressItemModel
import app.address.AddressItemSuggestionModel
import app.address.AddressType
import app.theme.PassengerTheme
import com.m7ride.passengerapp.R

/**
 * Section header: the title is shown upper-cased above an inset divider that underlines it.
 */
@Composable
fun AddressItem(item: AddressItemHeaderModel) {
    Column {
        Text(
            text = item.cell.title.uppercase(),
            color = PassengerTheme.colors.secondaryVariant,
            style = MaterialTheme.typography.caption,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.padding_medium),
                vertical = dimensionResource(id = R.dimen.padding_small)
            )
        )
        Divider(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_medium)),
            color = PassengerTheme.colors.outline
        )
    }

}

@Composable
fun SuggestionRow(item: AddressItemSuggestionModel, expanded: Boolean = false) {
    Column {
        // The colours depend only on the item type. This when is used as a value, so it must cover
        // every AddressType, and a new enum value won't compile until a branch is added here.
        // Custom entries differ only by their primary-coloured title.
        val colors = when (item.type) {
            AddressType.ADDRESS, AddressType.ADD_PRESET -> SimpleCellColors(
                titleColor = PassengerTheme.colors.textPrimary,
                subtitleColor = PassengerTheme.colors.primaryVariant,
                startIconTint = MaterialTheme.colors.primary,
                endIconTint = PassengerTheme.colors.hint
            )

            AddressType.ADD_CUSTOM -> SimpleCellColors(
                titleColor = MaterialTheme.colors.primary,
                subtitleColor = PassengerTheme.colors.primaryVariant,
                startIconTint = MaterialTheme.colors.primary,
                endIconTint = PassengerTheme.colors.hint
            )
        }
        val cell = item.cell
        val padding = dimensionResource(id = R.dimen.padding_default)
        // The image slot gets null when the cell has no start icon. A null onClick makes the tap
        // do nothing.
        SimpleCell(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_medium),
                end = dimensionResource(id = R.dimen.padding_xsmall),
            ),
            image = cell.startIcon?.let { icon ->
                { imageModifier: Modifier ->
                    CellIcon(icon, colors.startIconTint, imageModifier.padding(end = padding))
                }
            },
            text = { textModifier: Modifier ->
                Row(textModifier, verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 gives the texts all the width the end icon leaves, so a long title
                    // ellipsizes instead of pushing the icon out of the row.
                    Column(Modifier.weight(1f)) {
                        Text(cell.title, color = colors.titleColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        cell.subtitle?.let {
                            Text(it, color = colors.subtitleColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                    // A favourite's end icon opens its options (edit, delete).
                    cell.endIcon?.let { icon ->
                        CellIcon(icon, colors.endIconTint, Modifier.padding(start = padding), stringResource(R.string.edit_label))
                    }
                }
            },
            onClick = { cell.onClick?.invoke() }
        )

        // The divider under the row is drawn only when expanded is true. AddressSuggestions passes
        // the negation of whether a header comes next.
        if (expanded) Divider(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_medium),
                end = dimensionResource(id = R.dimen.padding_medium)
            )
        )
    }
}

@Composable
fun AddressSuggestions(
    suggestions: LiveData<List<AddressItemModel>>,
    modifier: Modifier = Modifier
) {
    // observeAsState yields null until the LiveData holds a value, so nothing is composed before
    // that. When a list arrives, the state change recomposes with it.
    val observed by suggestions.observeAsState()
    val items = observed ?: return
    AddressSuggestions(modifier = modifier, items = items)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressSuggestions(modifier: Modifier = Modifier, items: List<AddressItemModel>) {
    // Read here because the gesture block below is not composable. The controller can be null, and
    // then drags do nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hide the soft keyboard as soon as the user drags over the suggestions
    Column(
        modifier.pointerInput(Unit) {
            // Keyed on Unit, so the detector keeps running across recompositions instead of
            // restarting.
            detectDragGestures { _, _ -> keyboardController?.hide() }
        }
    ) {
        // For [header A, s1, s2, header B, s3], s1 gets a divider and s2 does not, because header
        // B follows it. s3 gets one, since getOrNull past the end gives null, which is not a
        // header. Other AddressItemModel types are skipped.
        items.forEachIndexed { index, item ->
            val expanded = items.getOrNull(index + 1) is AddressItemHeaderModel
            when (item) {
                is AddressItemHeaderModel -> AddressItem(item)
                is AddressItemSuggestionModel -> SuggestionRow(item, ! expanded)
                else -> { /* ignore the other candidates */
                }
            }
        }
    }
}
