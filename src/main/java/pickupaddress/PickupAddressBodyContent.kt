package pickupaddress

import androidx.compose.runtime.Composable
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import components.LiveDataContent

@Composable
internal fun PickupAddressBodyContent(fragment: PickupAddressFragment) {
    val viewModel = fragment.requireViewModel()
    // The toolbar state follows the current pickup or address mode.
    LiveDataContent(viewModel.uiState)
}
