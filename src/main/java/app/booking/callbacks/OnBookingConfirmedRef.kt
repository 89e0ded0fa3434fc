/*
 * Exposes PairingView.onBookingConfirmed as a suspend no-argument lambda, so the caller must be in
 * a coroutine.
 */
package app.booking.callbacks

import pairing.PairingView

class OnBookingConfirmedRef(
  private val receiver: PairingView
) : suspend () -> Unit {
  override suspend fun invoke(): Unit = receiver.onBookingConfirmed()
}
