/*
 * Splits the offer screen into composables that each read their own LiveData from one
 * OfferViewState: the offer, the banner, the options, the booking's payment method and the promo
 * state. Every section except the footer draws nothing while its source is null. Sections
 * therefore appear one by one as their data arrives. Taps go back through the callbacks carried in
 * the observed models.
 */
package app.notes.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.booking.offer.OfferViewState
import app.theme.Dimens
import app.theme.LocalPassengerColors
import app.theme.PassengerTheme
import app.theme.TypographyHolder
import app.ui.cell.SimpleCellModel
import app.ui.components.CardContent
import app.ui.components.PrimaryButtonFromLiveData
import app.ui.components.SimpleCell
import app.ui.components.showBanner

/**
 * The shown offer: vehicle icon, name and passengers, with its fare and fare kind at the end.
 * Tapping it opens the fleet's other offers when there are any.
 */
@Composable
internal fun OfferTopBar(offerViewModel: OfferViewState) {
    // The early return skips the whole row until an offer has been observed.
    val offer = offerViewModel.offerState.observeAsState().value ?: return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1 this cell takes the row's remaining width, and the fare cell keeps its
        // natural width at the end. Because of ?.invoke, a tap on an offer without an info handler
        // does nothing.
        SimpleCell(
            modifier = Modifier.weight(1f),
            image = {
                Image(
                    painter = painterResource(offer.icon),
                    contentDescription = null,
                    modifier = it.size(Dimens.leadingIconSize).padding(start = 4.dp)
                )
            },
            text = { textModifier ->
                SimpleCell(
                    Modifier.padding(horizontal = Dimens.padding).then(textModifier),
                    SimpleCellModel(offer.name, offer.passengers)
                )
            },
            onClick = { offer.onInfoClick?.invoke(offer.id) }
        )
        // The fare cell is left out entirely when the offer has no fare. When it is shown, it
        // pairs the fare with priceNote.
        offer.fare?.let { fare ->
            SimpleCell(cell = SimpleCellModel(fare, offer.priceNote))
        }
    }
}

/**
 * The surge or partner fleet banner, while there is one.
 */
@Composable
internal fun BannerNotes(offerViewModel: OfferViewState) {
    // The banner is drawn only while the observed value is non-null, so clearing the value removes
    // the banner.
    offerViewModel.driverNotesState.observeAsState().value?.let { banner ->
        showBanner(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding), model = banner)
    }
}

/**
 * The option buttons (promo code, book later, notes); an option in use is tinted.
 */
@Composable
internal fun OfferDetails(offerViewModel: OfferViewState) {
    // Without options, neither the fare lines nor the buttons are drawn, even when an offer is
    // known.
    val options = offerViewModel.options.observeAsState().value ?: return
    Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        // The fare details and the coupon's reduction of the shown offer, when known.
        offerViewModel.offerState.observeAsState().value?.let { offer ->
            listOfNotNull(offer.fareDetails, offer.couponNote).forEach { line ->
                Text(text = line, style = TypographyHolder.SecondaryTypography.body)
            }
        }
        Row {
            // One TextButton per option, in list order. The same tint colours both the icon and
            // the label.
            options.forEach { option ->
                val tint = if (option.isSelected) PassengerTheme.colors.accent else PassengerTheme.colors.primary
                TextButton(onClick = option.onClick) {
                    Icon(painter = painterResource(option.icon), contentDescription = null, tint = tint)
                    Text(
                        text = option.text,
                        color = tint,
                        modifier = Modifier.padding(start = Dimens.small),
                        style = TypographyHolder.SecondaryTypography.body
                    )
                }
            }
        }
    }
}

/**
 * The payment method the booking will use, under a divider, once it is known.
 */
@Composable
internal fun OfferSecondaryDetails(offerViewModel: OfferViewState) {
    // Nothing appears until the booking state holds a value, and that includes the divider.
    val paymentMethod = offerViewModel.bookingState.observeAsState().value ?: return
    Divider(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
        color = LocalPassengerColors.current.divider.value
    )
    CardContent(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding), viewModel = paymentMethod)
}

/**
 * The book button, across the screen's width.
 */
@Composable
internal fun OfferFooter(offerViewModel: OfferViewState) {
    // Unlike the sections above, this one is always drawn. Its content comes from promoState.
    PrimaryButtonFromLiveData(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        liveData = offerViewModel.promoState
    )
}
