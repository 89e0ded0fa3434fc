/*
 * Records the delivery banner selection, then hands off to onPairPayChipClick on the view model.
 */
package app.pickup

import app.analytics.events.DeliveryBannerSelected
import app.presentation.common.trackEventSuspend

suspend fun onDeliveryChipSelectedContinuation(viewModel: PickupViewModel) {
  viewModel.run {
    analytics.trackEventSuspend(DeliveryBannerSelected)
    onPairPayChipClick()
  }
}
