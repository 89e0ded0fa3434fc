/*
 * Exposes BookingNavigator.goToOfferScreenFromPickup as a suspend no-argument lambda; it is the
 * pickup counterpart of GoToOfferScreenFromAddressRef.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class GoToOfferScreenFromPickupRef(
  private val receiver: BookingNavigator
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.goToOfferScreenFromPickup()
}
