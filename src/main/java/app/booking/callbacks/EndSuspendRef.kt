package app.booking.callbacks

import ride.RideTrackingViewModel as ElnoViaViewModel

/**
 * Suspends the caller until the ride tracking view model's end call completes.
 */
class EndSuspendRef(
  private val receiver: ElnoViaViewModel
) : suspend () -> Unit {
  override suspend fun invoke(): Unit = receiver.end()
}
