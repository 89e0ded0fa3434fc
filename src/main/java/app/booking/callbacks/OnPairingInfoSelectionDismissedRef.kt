/*
 * Exposes PairingView.onPairingInfoSelectionDismissed as a suspend no-argument lambda, so callers
 * need a coroutine.
 */
package app.booking.callbacks

import pairing.PairingView

class OnPairingInfoSelectionDismissedRef(
  private val receiver: PairingView
) : suspend () -> Unit {
  override suspend fun invoke(): Unit = receiver.onPairingInfoSelectionDismissed()
}
