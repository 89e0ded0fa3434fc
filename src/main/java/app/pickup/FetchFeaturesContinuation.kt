/*
 * Runs the delivery chip check, then the pair-pay chip check, on the view model.
 */
package app.pickup

suspend fun fetchFeaturesContinuation(viewModel: PickupViewModel) {
  viewModel.run {
    showDeliveryChipIfNecessary()
    showPairPayChipIfNecessary()
  }
}
