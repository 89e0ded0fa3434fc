/*
 * Exposes RideTrackingViewModel.goToAssigningDriverCancellationReasons as a suspend no-argument
 * lambda, so callers need a coroutine to invoke it.
 */
package app.booking.callbacks

import ride.RideTrackingViewModel

class GoToAssigningDriverCancellationReasonsRef(
  private val receiver: RideTrackingViewModel
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.goToAssigningDriverCancellationReasons()
}
