/*
 * Wraps BookingSheetController.onPaymentDismissed as a non-suspending no-argument callback that
 * returns Unit.
 */
package app.booking.callbacks

import app.navigation.BookingSheetController

class OnPaymentDismissedRef(
  private val receiver: BookingSheetController
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onPaymentDismissed()
}
