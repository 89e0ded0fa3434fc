/*
 * Wraps BookingNavigator.goToAddCreditCard as a plain no-argument callback that returns Unit.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class GoToAddCreditCardRef(
  private val receiver: BookingNavigator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.goToAddCreditCard()
}
