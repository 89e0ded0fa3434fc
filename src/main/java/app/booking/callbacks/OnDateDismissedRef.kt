/*
 * Wraps BookingSheetController.onDateDismissed as a plain no-argument callback that can be called
 * outside coroutines.
 */
package app.booking.callbacks

import app.navigation.BookingSheetController

class OnDateDismissedRef(
  private val receiver: BookingSheetController
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDateDismissed()
}
