/*
 * Exposes BookingNavigator.onBookingConfirmed as a suspend lambda; OnBookingConfirmedRef does the
 * same for PairingView.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class OnBookingConfirmedFlowRef(
  private val receiver: BookingNavigator
) : suspend () -> Unit {
  override suspend fun invoke(): Unit = receiver.onBookingConfirmed()
}
