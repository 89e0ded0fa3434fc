/*
 * Builds the offers screen from the LiveData of an offer list view model. OfferListScreen draws
 * the toolbar, whose back icon calls onExit, then hands four LiveData sources to OffersContent.
 * OffersContent stacks either LazyListItems or OfferSummary, a scrolling list of offers and a
 * confirm button. LiveData is passed down unobserved, and each composable calls observeAsState on
 * the sources it reads itself.
 */
package app.notes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.offers.OfferItem
import app.offers.cards.OfferCard
import app.offers.cards.OfferListItem
import app.theme.Dimens
import app.theme.LocalPassengerColors
import app.theme.PassengerAppTheme
import app.ui.cell.IconModel
import app.ui.components.DetailContent
import app.ui.components.GenericError
import app.ui.components.LazyListItems
import app.ui.components.PreviewIcon
import app.ui.components.PrimaryButtonFromLiveData
import app.ui.components.SimpleCellColors
import com.m7ride.passengerapp.R
import offers.OfferListViewModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel

/**
 * Screen with a toolbar followed by the offers of [OfferListViewModel].
 **/
@Composable
internal fun OfferListScreen(offerListViewModel: OfferListViewModel) {
    // This flag only decides whether the content is drawn at all. It stays null until the LiveData
    // first emits, and until then nothing below the toolbar appears.
    val isLoading = offerListViewModel.isLoading.observeAsState()
    PassengerAppTheme {
        Column {
            PreviewIcon()
            DetailContent(ToolbarModel(
                title = stringResource(R.string.offers_screen_title),
                toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left) {
                    offerListViewModel.onExit()
                })
            )
            when (isLoading.value) {
                // Both true and false draw the same content, so this branch only separates a set
                // flag from a null one.
                false, true -> {
                    OffersContent(offerListViewModel.itemLiveData, offerListViewModel.offerItemsLiveData, offerListViewModel.isLoading, offerListViewModel.confirmButtonLiveData)
                }
                else -> {}
            }
        }
    }
}

@Composable
fun OffersContent(currentOfferLiveData: LiveData<OfferItem>, offersLiveData: LiveData<List<OfferItem>>, isLoadingLiveData: LiveData<Boolean>, offerConfirmLiveData: LiveData<PrimaryButtonModel>) {
    val offers = offersLiveData.observeAsState()
    val isLoading = isLoadingLiveData.observeAsState()

    Column(
        modifier = Modifier.padding(vertical = Dimens.paddingLarge)
    ) {
        // While loading is true, LazyListItems takes the summary's place, aligned to the end.
        // False shows the current offer, and null leaves this slot empty.
        when (isLoading.value) {
            true -> LazyListItems(modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding_xsmall))
                .align(Alignment.End))
            false -> OfferSummary(currentOfferLiveData)
            else -> {}
        }

        Spacer(
            Modifier.height(dimensionResource(R.dimen.padding_xxsmall))
        )

        // Weight 1 gives the list the height left over by the summary, spacer and button, and the
        // list scrolls when the offers overflow that space.
        Column(
            modifier = Modifier
                .weight(1f).verticalScroll(rememberScrollState())
        ) {
            // A null list draws no rows. Each offer gets an OfferListItem followed by a divider,
            // including after the last one.
            offers.value?.forEach {
                OfferListItem(
                    modifier = Modifier.padding(horizontal = Dimens.paddingLarge),
                    offer = it
                )
                Divider(modifier = Modifier.padding(horizontal = Dimens.paddingLarge), color = LocalPassengerColors.current.error.value)
            }
        }
        // Full-width confirm button below the list, driven by its own LiveData model.
        PrimaryButtonFromLiveData(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingLarge), liveData = offerConfirmLiveData)
    }
}

@Composable
fun OfferSummary(currentOfferLiveData: LiveData<OfferItem>) {
    val offerItem = currentOfferLiveData.observeAsState()
    // Draws nothing until the current offer LiveData holds a non-null item.
    offerItem.value?.let {
        val colors = LocalPassengerColors.current
        // The card sits on a rounded primary-colour background, with white titles and
        // secondary-colour subtitles.
        Box(
            modifier = Modifier
                .padding(horizontal = Dimens.paddingLarge)
                .background(color = colors.primary.value, shape = RoundedCornerShape(Dimens.cornerRadiusSmall))
        ) {
            OfferCard(modifier = Modifier.padding(end = 16.dp), offer = it,
                colors = SimpleCellColors(titleColor = Color.White, subtitleColor = colors.secondary.value))
        }
    }
}
