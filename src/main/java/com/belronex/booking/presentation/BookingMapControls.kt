package com.belronex.booking.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.BookingViewModel
import app.ui.components.ChipContent
import app.ui.components.ObserveChip
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity
import com.m7ride.passengerapp.booking.R
import mapmodels.MapMarkerChipEtaModel
import ui.models.ChipModel

/**
 * The floating controls over the booking map. Each one draws the chip its view model posts, so
 * the view model decides visibility, icon and click.
 */
@Composable
fun BackButton(viewModel: BookingViewModel) {
    ObserveChip(viewModel.backButton)
}

@Composable
fun LocationButton(viewModel: BookingViewModel) {
    ObserveChip(viewModel.locateMeButton)
}

@Composable
fun PairingButton(viewModel: BookingViewModel) {
    ObserveChip(viewModel.secondaryButton)
}

@Composable
fun DeliveryButton(viewModel: BookingViewModel) {
    ObserveChip(viewModel.destinationMarkerEvent)
}

/**
 * Shown where the back button is not: on the start destination, where pickup editing is enabled.
 * A tap opens the side menu of the hosting activity.
 */
@Composable
fun MenuButton(viewModel: BookingViewModel) {
    val isStartDestination = viewModel.pickupEnabled.observeAsState().value == true
    val activity = LocalContext.current as? MenuBaseActivity<*>
    ChipContent(
        ChipModel(
            R.drawable.ic_menu,
            stringResource(R.string.menu_button_accessibility),
            { activity?.menuViewModel?.isMenuOpenLiveData?.postValue(true) },
            isStartDestination
        )
    )
}

/**
 * The pin at the map centre that marks the pickup: a label with the pickup address (and the ETA
 * when known, or a spinner while locating) above the pin. Tapping it runs the marker's click.
 */
@Composable
fun PickupPin(viewModel: BookingViewModel) {
    val model = viewModel.bookingFormLive.observeAsState().value ?: return
    if (!model.isVisible) return
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable(enabled = model.onClick != null) { model.onClick?.invoke() }
    ) {
        Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colors.surface, elevation = 2.dp) {
            if (model.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(8.dp).size(16.dp), strokeWidth = 2.dp)
            } else {
                val eta = (model.chip as? MapMarkerChipEtaModel)?.takeIf { it.canShow }?.eta
                val text = if (eta != null) "$eta min · ${model.description}" else model.description
                Text(text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
            }
        }
        Image(painterResource(R.drawable.ic_map_pin), contentDescription = null)
    }
}
