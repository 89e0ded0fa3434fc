/*
 * Wraps BookingSheetController.onPickupAddressDismissed as a non-suspending no-argument callback
 * that returns Unit.
 */
package app.booking.callbacks

import app.navigation.BookingSheetController

class OnPickupAddressDismissedRef(
  private val receiver: BookingSheetController
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onPickupAddressDismissed()
}
