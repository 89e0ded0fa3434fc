/*
 * Hands a Booking to the standard domain create-request mapping extension, just as the booking
 * create mapper does.
 */
package booking.mappers

import com.belronex.core.domain.model.booking.DomainBookingCreateRequest
import domain.Booking
import mapping.mapToStandardDomainBookingCreateRequest

object StandardBookingCreateRequestMapper : Function1<Booking, DomainBookingCreateRequest> {
    override fun invoke(booking: Booking): DomainBookingCreateRequest {
        return booking.mapToStandardDomainBookingCreateRequest()
    }
}
