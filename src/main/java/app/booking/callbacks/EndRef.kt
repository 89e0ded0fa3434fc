/*
 * Wraps PairingView.end as a non-suspending no-argument callback that returns Unit.
 */
package app.booking.callbacks

import pairing.PairingView

class EndRef(
  private val receiver: PairingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.end()
}
