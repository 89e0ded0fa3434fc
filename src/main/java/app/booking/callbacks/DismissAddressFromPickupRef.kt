/*
 * Exposes BookingNavigator.dismissAddressFromPickup as a suspend no-argument lambda, so it can
 * only be called from a coroutine or another suspend function.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class DismissAddressFromPickupRef(
  private val receiver: BookingNavigator
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.dismissAddressFromPickup()
}
