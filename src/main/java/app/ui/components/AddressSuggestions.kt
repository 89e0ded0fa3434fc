package app.ui.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.LiveData
import app.address.AddressItemHeaderModel
import app.address.AddressItemModel
import app.address.AddressItemSuggestionModel
import app.address.AddressType
import app.theme.DividerStartIndent
import app.theme.PassengerTheme
import com.m7ride.passengerapp.R

@Composable
fun AddressItem(item: AddressItemHeaderModel) {
    Column {
        var baseLabel = item.cell
        var color = PassengerTheme.colors.secondaryVariant
        UppercaseLabel(baseLabel, color)
        Divider(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_medium)),
            color = PassengerTheme.colors.outline
        )
    }

}

@Composable
fun SuggestionRow(item: AddressItemSuggestionModel, expanded: Boolean = false) {
    Column {
        var colors: SimpleCellColors
        // This when is exhaustive over AddressType, so a new type needs its own colour set here.
        // ADD_CUSTOM differs only in using the primary colour for the title.
        colors = when (item.type) {
            AddressType.ADDRESS, AddressType.ADD_PRESET -> SimpleCellColors(
                titleColor = PassengerTheme.colors.background,
                onPrimaryTitleColor = PassengerTheme.colors.primaryVariant,
                primaryColor = MaterialTheme.colors.primary,
                surfaceColor = PassengerTheme.colors.surface
            )

            AddressType.ADD_CUSTOM -> SimpleCellColors(
                titleColor = MaterialTheme.colors.primary,
                onPrimaryTitleColor = PassengerTheme.colors.primaryVariant,
                primaryColor = MaterialTheme.colors.primary,
                surfaceColor = PassengerTheme.colors.surface
            )
        }
        var modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.padding_medium),
            end = dimensionResource(id = R.dimen.padding_xsmall),
        )
        var flags = item.cell.flags
        ClickableRow(
            modifier = modifier,
            title = if (item.cell.title == null) null else {
                { titleModifier: Modifier ->
                    ActionCell(titleModifier, item.cell.title, colors.primaryColor)
                }
            },
            details = { detailsModifier: Modifier ->
                SimpleCell(
                    model = item.cell,
                    colors = colors,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.padding_default))
                        .then(detailsModifier),
                )
            },
            trailing = if (item.cell.trailing != null) {
                { trailingModifier: Modifier ->
                    ActionCell(trailingModifier, item.cell.trailing, colors.surfaceColor)
                }
            } else null,
            flags = flags
        )
        var padd = dimensionResource(id = R.dimen.padding_medium)

        if(expanded) Divider(
            modifier = Modifier.padding(
                start = DividerStartIndent,
                end = padd
            )
        )
    }
}

@Composable
fun AddressSuggestions(
    suggestions: LiveData<List<AddressItemModel>>,
    modifier: Modifier = Modifier
) {
    val observed by suggestions.observeAsState()
    // Until the LiveData holds a value, nothing is composed.
    val items = observed ?: return
    AddressSuggestions(modifier = modifier, items = items)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressSuggestions(modifier: Modifier = Modifier, items: List<AddressItemModel>) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hide the soft keyboard as soon as the user drags over the suggestions
    Column(
        modifier.pointerInput(Unit) {
            // keyboardController can be null when no software keyboard controller is provided.
            detectDragGestures { _, _ -> keyboardController?.hide() }
        }
    ) {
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
