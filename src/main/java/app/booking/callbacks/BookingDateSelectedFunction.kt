/*
 * Wraps a BookingViewModel as a no-argument callable. Invoking it clears the domain fare on every
 * visible offer item state, then calls updateOfferList, fetchBookingDate and startOfferJobs on
 * that view model, in that order, and returns Unit.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.booking.offer.BookingViewModel
import app.booking.offer.fetchBookingDate
import app.booking.offer.startOfferJobs
import app.booking.offer.updateOfferList
import app.booking.offer.visibleOfferItemStates
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingDateSelectedFunction(receiver: BookingViewModel) : FunctionReferenceImpl(0, receiver, BookingViewModel::class.java, "onDateSelected", "onDateSelected()V", 0), () -> Any {
    override fun invoke(): Any {
        with(receiver as BookingViewModel) {
            // This runs before updateOfferList, so the list is rebuilt while every visible fare is
            // already null.
            visibleOfferItemStates.forEach { (_, itemState) ->
                itemState.domainFare = null
            }
            updateOfferList()
            fetchBookingDate()
            startOfferJobs()
        }
        return Unit
    }
}
