/*
 * Exposes BookingNavigator.goToOfferScreenFromAddress as a suspend no-argument lambda that must be
 * called from a coroutine.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class GoToOfferScreenFromAddressRef(
  private val receiver: BookingNavigator
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.goToOfferScreenFromAddress()
}
