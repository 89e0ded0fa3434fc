/*
 * Exposes BookingNavigator.goToPrebookingConfirmationCancellationReasons as a suspend no-argument
 * lambda, so it can only be invoked from a coroutine.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator

class GoToPrebookingConfirmationCancellationReasonsRef(
  private val receiver: BookingNavigator
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
      receiver.goToPrebookingConfirmationCancellationReasons()
}
