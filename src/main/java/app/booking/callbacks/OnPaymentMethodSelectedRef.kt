/*
 * Wraps BookingViewModel.onPaymentMethodSelected as a plain callback that runs directly on the
 * caller's thread.
 */
package app.booking.callbacks

import app.booking.ui.BookingViewModel

class OnPaymentMethodSelectedRef(
  private val receiver: BookingViewModel
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onPaymentMethodSelected()
}
