/*
 * Wraps BookingSheetController.onDeliveryAddressDismissed as a non-suspending no-argument callback
 * that fits wherever a () -> Unit is expected.
 */
package app.booking.callbacks

import app.navigation.BookingSheetController

class OnDeliveryAddressDismissedRef(
  private val receiver: BookingSheetController
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDeliveryAddressDismissed()
}
