/*
 * Exposes BookingNavigator.dismissAddressAndOffer as a suspend lambda, so callers must invoke it
 * from a coroutine.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class DismissAddressAndOfferRef(
  private val receiver: BookingNavigator
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.dismissAddressAndOffer()
}
