/*
 * Shows the offer screen from the LiveData fields of an OfferViewState: a loading indicator while
 * loading, the full offer layout when enabled, and a generic error otherwise. All three branches
 * get the same modifier, which calls onLayout on each global positioning. OfferLayout stacks the
 * optional sections in a padded column with fixed spacers between them.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import app.booking.offer.OfferViewState
import app.theme.Dimens
import app.theme.LocalPassengerColors
import app.theme.PassengerAppTheme
import app.ui.components.GenericError
import app.ui.components.LoadingIndicator
import com.m7ride.passengerapp.R

/**
 * Offer details screen.
 */
@Composable
internal fun OfferContent(offerViewModel: OfferViewState, onLayout: () -> Unit) {
     // observeAsState without an initial value yields null until the LiveData emits, and the
     // checks below treat null as false.
     val isLoading = offerViewModel.isLoading.observeAsState()
     val isEnabled = offerViewModel.isEnabled.observeAsState()
     val driverNotesState = offerViewModel.driverNotesState.observeAsState()
     // Keyed on onLayout, so recompositions reuse one lambda and the modifier stays stable until
     // the caller passes a different callback.
     val onLayoutCallback = remember(onLayout) { { _: LayoutCoordinates -> onLayout() } }
    // Reports every layout pass of the screen to the caller
    val modifier = Modifier.onGloballyPositioned(onLayoutCallback)
    PassengerAppTheme {
        // Branch order matters: with isLoading and isEnabled both true, only the loading indicator
        // shows, and with both null the error shows.
        when {
            isLoading.value == true -> {
                LoadingIndicator(modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_large)))
            }
            isEnabled.value == true -> {
                OfferLayout(
                    modifier = modifier,
                    topBar = { OfferTopBar(offerViewModel) },
                    banner = when (driverNotesState.value) {
                        // A null driver notes state passes no banner, so OfferLayout draws a
                        // divider in its place.
                        null -> null
                        else -> {
                            { BannerNotes(offerViewModel) }
                        }
                    },
                    details = { OfferDetails(offerViewModel) },
                    secondary = { OfferSecondaryDetails(offerViewModel) },
                    footer = { OfferFooter(offerViewModel) }
                )
            }
            else -> {
                GenericError(modifier)
            }
        }
    }
}


/**
 * Null slots are skipped, and only the banner has a fallback.
 */
@Composable
fun OfferLayout(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    banner: (@Composable () -> Unit)? = null,
    details: (@Composable () -> Unit)? = null,
    secondary: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null
) = Column(
    modifier = modifier.padding(bottom = Dimens.ContentPadding)
) {
    // The top spacer and the one after it are drawn even when topBar is null.
    Spacer(modifier = Modifier.height(Dimens.ContentPadding))
    topBar?.invoke()
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
    // The banner and the divider are never shown together.
    if (banner != null) {
        banner()
    } else {
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.ContentPadding),
            color = LocalPassengerColors.current.divider.value
        )
    }
    details?.invoke()
    secondary?.invoke()
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))
    footer?.invoke()
}
