/*
 * Exposes RideTrackingViewModel.end as a suspend lambda, so it must run inside a coroutine.
 */
package app.booking.callbacks

import ride.RideTrackingViewModel

class EndSuspendRef(
  private val receiver: RideTrackingViewModel
) : suspend () -> Unit {
  override suspend fun invoke(): Unit = receiver.end()
}
