/*
 * Handles the location-disabled action by calling the view model's delivery chip click handler.
 */
package app.pickup

suspend fun onLocationDisabledActionContinuation(viewModel: PickupViewModel) {
  viewModel.run {
    onDeliveryChipClick()
  }
}
