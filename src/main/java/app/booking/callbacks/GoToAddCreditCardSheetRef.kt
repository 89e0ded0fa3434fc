/*
 * Same as GoToAddCreditCardRef, but it sends the call to BookingSheetController.goToAddCreditCard
 * instead of the navigator.
 */
package app.booking.callbacks

import app.navigation.BookingSheetController

class GoToAddCreditCardSheetRef(
  private val receiver: BookingSheetController
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.goToAddCreditCard()
}
