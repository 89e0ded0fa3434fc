/*
 * Wraps a BookingNavigator as a one-argument function that passes each DomainEvent to
 * addToCalendar and returns its EmptyResult unchanged.
 */
package app.booking.callbacks

import app.navigation.BookingNavigator
import app.event.model.DomainEvent
import com.belronex.core.result.EmptyResult

class AddToCalendarRef(
  private val receiver: BookingNavigator
) : Function1<DomainEvent, EmptyResult> {
  override fun invoke(p1: DomainEvent): EmptyResult = receiver.addToCalendar(p1)
}
