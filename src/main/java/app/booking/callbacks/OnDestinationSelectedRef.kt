/*
 * Calls LanroZaViewModelImpl.onDestinationSelected directly, unlike
 * OnDestinationPaymentSelectedRef, which launches its work in a coroutine.
 */
package app.booking.callbacks

import lanroza.LanroZaViewModelImpl

class OnDestinationSelectedRef(
  private val receiver: LanroZaViewModelImpl
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDestinationSelected()
}
