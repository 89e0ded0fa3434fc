/*
 * Wraps PairingView.onDestinationDismissed as a plain no-argument callback that returns Unit.
 */
package app.booking.callbacks

import pairing.PairingView

class OnDestinationDismissedRef(
  private val receiver: PairingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDestinationDismissed()
}
