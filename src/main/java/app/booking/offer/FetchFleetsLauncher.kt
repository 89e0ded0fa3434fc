/*
 * Each call launches an IO coroutine in the view model's scope to report a change of the pickup
 * address field.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchFleetsLauncher(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The false flag is passed here, where RequestAddressChangeJob passes true to the same
            // method.
            viewModel.onAddressFieldChanged(AddressFieldType.PICKUP, false)
        }
    }
}
