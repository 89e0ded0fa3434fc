package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel

/**
 * Calls the ride tracking view model, not the navigator, and suspends until it returns.
 */
class GoToAssigningDriverCancellationReasonsRef(
  private val receiver: ElnoViaViewModel
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.goToAssigningDriverCancellationReasons()
}
