/*
 * Turns BookingNavigator.callSupport into a no-argument function that returns the navigator's
 * EmptyResult as is.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator
import com.belronex.core.result.EmptyResult

class CallSupportRef(
  private val receiver: BookingNavigator
) : Function0<EmptyResult> {
  override fun invoke(): EmptyResult = receiver.callSupport()
}
