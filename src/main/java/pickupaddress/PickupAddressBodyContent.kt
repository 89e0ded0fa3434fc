package pickupaddress

import androidx.compose.runtime.Composable
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.ui.components.LiveDataContent

@Composable
internal fun PickupAddressBodyContent(fragment: PickupAddressFragment) {
    val viewModel = fragment.viewModel
    // The toolbar state follows the current pickup or address mode.
    LiveDataContent(viewModel.uiState)
}
