/*
 * Shows the address search child's suggestion list items, taken from the fragment's view model, in
 * the banner area.
 */
package pickupaddress

import androidx.compose.runtime.Composable
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import app.ui.components.AddressSuggestions

@Composable
internal fun PickupAddressBannerContent(fragment: PickupAddressFragment) {
    val childViewModel = fragment.viewModel.addressSearch
    AddressSuggestions(suggestions = childViewModel.listItems)
}
