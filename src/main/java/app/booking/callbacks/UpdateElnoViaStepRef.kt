package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel

/**
 * Suspends the caller until the ride tracking step update completes.
 */
class UpdateElnoViaStepRef(
  private val receiver: ElnoViaViewModel
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.updateElnoViaStep()
}
