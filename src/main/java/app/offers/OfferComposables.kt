/*
 * Renders offer items as Compose rows. The private OfferRow builds the shared layout: an optional
 * leading icon, a middle cell with the title and vehicle text, an optional trailing slot, and an
 * optional click action passed to CellRow. OfferListRow and both SelectedOfferRow overloads wrap
 * it with surface and onSurface colors and a content description from labelText, which falls back
 * to an empty string. The LiveData overload observes the data and hands each emitted item to the
 * item overload.
 */
package app.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

import com.m7ride.passengerapp.R

import app.ui.cell.SimpleCellModel

import io.OfferItem

import app.theme.BrandColors
import app.theme.Dimens
import app.theme.PassengerTheme

import app.ui.components.CellRow
import app.ui.components.OfferTrailing
import app.ui.components.SimpleCell
import app.ui.components.SimpleCellColors

/**
 * A row showing an offer.
 *
 * @param modifier The modifier for the element.
 * @param colors The colors to use.
 * @param trailing The trailing content to use.
 */
@Composable
private fun OfferRow(
    modifier: Modifier = Modifier,
    item: OfferItem,
    colors: SimpleCellColors = BrandColors.brandGradient(),
    trailing: (@Composable (Modifier) -> Unit)? = null,
) {
    // The leading icon is only shown when the offer has an icon resource.
    val leading: (@Composable (Modifier) -> Unit)? = item.iconRes?.let { iconRes ->
        @Composable { iconModifier: Modifier ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = iconModifier.then(Modifier.size(Dimens.leadingIconSize).padding(start = 4.dp)),
                alignment = Alignment.Center,
            )
        }
    }

    // The last argument is a lambda that calls onAction with item.id, or null when the item has no
    // onAction.
    CellRow(
        modifier,
        leading,
        { contentModifier: Modifier ->
            val vehicleText = when {
                // Both fields set, for example model "A" and type "B", gives the formatted string
                // with "A" then "B". One field set gives that field alone. Neither gives null as
                // the cell's second line.
                item.vehicleType.isNotEmpty() && item.vehicleModel.isNotEmpty() ->
                    stringResource(R.string.offer_list_vehicle_type_format, item.vehicleModel, item.vehicleType)
                item.vehicleType.isNotEmpty() -> item.vehicleType
                item.vehicleModel.isNotEmpty() -> item.vehicleModel
                else -> null
            }
            SimpleCell(
                Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(contentModifier),
                SimpleCellModel(item.title, vehicleText),
                colors,
            )
        },
        trailing,
        item.onAction?.let { onAction -> { onAction(item.id) } },
    )
}

@Composable
fun OfferListRow(
    modifier: Modifier = Modifier,
    item: OfferItem,
) {
    val context = LocalContext.current
    // Each description is attached without mergeDescendants, and the trailing slot passes its
    // modifier to OfferTrailing.
    OfferRow(
        modifier.then(Modifier.semantics { contentDescription = item.labelText(context) ?: "" }),
        item,
        SimpleCellColors(PassengerTheme.colors.surface, PassengerTheme.colors.onSurface),
        trailing = { OfferTrailing(it, item) },
    )
}

@Composable
fun SelectedOfferRow(
    modifier: Modifier = Modifier,
    liveData: LiveData<OfferItem>,
) {
    // Without an initial value, the state is null until the LiveData emits, so nothing is drawn
    // before then, and each new value recomposes the row.
    val item = liveData.observeAsState().value
    if (item != null) {
        SelectedOfferRow(modifier, item)
    }
}

@Composable
fun SelectedOfferRow(
    modifier: Modifier = Modifier,
    item: OfferItem,
    colors: SimpleCellColors? = null,
) {
    // The resolved colors are shared by the middle cell and the trailing cell, so both use the
    // same palette.
    val cellColors = colors ?: SimpleCellColors(PassengerTheme.colors.surface, PassengerTheme.colors.onSurface)
    val context = LocalContext.current
    OfferRow(
        modifier.then(Modifier.semantics(mergeDescendants = true) {
            // The description is set with mergeDescendants = true, which joins the children's
            // semantics into this node, so accessibility services treat the row as one element.
            contentDescription = item.labelText(context) ?: ""
        }),
        item,
        cellColors,
        trailing = {
            SimpleCell(
                Modifier.then(it),
                SimpleCellModel(item.trailingTitle, item.trailingSubtitle?.value as String?),
                cellColors,
                verticalAlignment = Alignment.CenterVertically,
                textAlign = TextAlign.End,
            )
        },
    )
}
