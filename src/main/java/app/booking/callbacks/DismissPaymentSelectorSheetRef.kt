/*
 * Same callback shape as DismissPaymentSelectorRef, but it calls
 * PairingView.dismissPaymentSelector.
 */
package app.booking.callbacks

import pairing.PairingView

class DismissPaymentSelectorSheetRef(
  private val receiver: PairingView
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.dismissPaymentSelector()
}
