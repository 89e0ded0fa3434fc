/*
 * Draws an OfferItem either as a static card or as a tappable list row. Both share the private
 * icon composable, so the icon's size and start inset are the same in either place. The card
 * passes the caller's colours to its title cell. The list row nests a title cell inside a
 * clickable cell and adds a check icon for the selected offer.
 */
package app.offers.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.offers.OfferItem
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.cell.SimpleCellModel
import app.ui.components.SimpleCell
import app.ui.components.SimpleCellColors
import com.m7ride.passengerapp.R

/** The offer's vehicle icon. */
@Composable
private fun OfferIcon(offer: OfferItem, modifier: Modifier = Modifier) {
    // The caller's modifier is extended rather than replaced, so the list row's image modifier
    // still applies before the fixed size and padding.
    Image(
        painter = painterResource(offer.icon),
        contentDescription = null,
        modifier = modifier.size(Dimens.leadingIconSize).padding(start = 4.dp),
    )
}

/**
 * The offer shown on its own: vehicle icon and name in the given colours, not clickable.
 */
@Composable
fun OfferCard(
    modifier: Modifier = Modifier,
    offer: OfferItem,
    colors: SimpleCellColors = SimpleCellColors(),
) {
    Row(
        modifier = modifier.padding(vertical = dimensionResource(R.dimen.padding_default)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Called without a modifier, so the card's icon gets only the default size and inset.
        OfferIcon(offer)
        SimpleCell(
            Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)),
            SimpleCellModel(offer.title),
            colors,
        )
    }
}

/**
 * A row of the offer list: tapping it hands the offer's id to its onClick; the selected offer
 * carries a check mark at the end.
 */
@Composable
fun OfferListItem(
    modifier: Modifier = Modifier,
    offer: OfferItem,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the clickable cell fill the row, leaving only the check icon's width at
        // the end.
        SimpleCell(
            modifier = Modifier.weight(1f),
            image = { OfferIcon(offer, it) },
            text = { textModifier ->
                SimpleCell(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(textModifier),
                    SimpleCellModel(offer.title),
                )
            },
            onClick = { offer.onClick(offer.id) },
        )
        // Unselected rows leave the icon out rather than hiding it, so their cell spans the full
        // width.
        if (offer.isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = PassengerTheme.colors.accent,
            )
        }
    }
}
