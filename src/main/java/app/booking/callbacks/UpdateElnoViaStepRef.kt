/*
 * Exposes RideTrackingViewModel.updateElnoViaStep as a suspend no-argument lambda that must be
 * called within a coroutine.
 */
package app.booking.callbacks

import ride.RideTrackingViewModel

class UpdateElnoViaStepRef(
  private val receiver: RideTrackingViewModel
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.updateElnoViaStep()
}
