/*
 * Wraps BookingNavigator.dismissPaymentSelector as a plain no-argument function that fits any ()
 * -> Unit callback.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class DismissPaymentSelectorRef(
  private val receiver: BookingNavigator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.dismissPaymentSelector()
}
