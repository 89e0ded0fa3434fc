/*
 * Adapts a Booking into a DomainBookingCreateRequest by delegating entirely to the standard
 * create-request mapping extension.
 */
package booking.mappers

import com.belronex.core.domain.model.booking.DomainBookingCreateRequest
import domain.Booking
import mapping.mapToStandardDomainBookingCreateRequest

object BookingCreateRequestMapper : Function1<Booking, DomainBookingCreateRequest> {
    override fun invoke(booking: Booking): DomainBookingCreateRequest {
        return booking.mapToStandardDomainBookingCreateRequest()
    }
}
