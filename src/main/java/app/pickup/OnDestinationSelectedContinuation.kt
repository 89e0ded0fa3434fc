/*
 * Forwards a destination selection to the view model's address-field handler for the destination
 * field.
 */
package app.pickup

import com.belronex.core.presentation.AddressFieldType

suspend fun onDestinationSelectedContinuation(viewModel: PickupViewModel) {
  viewModel.run {
    onAddressFieldSelectedCoroutine(AddressFieldType.DESTINATION)
  }
}
