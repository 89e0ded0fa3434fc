package mapping

import booking.mappers.StandardBookingCreateRequestMapper
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest
import domain.Booking

/** Turns the booking being placed into the request that creates it. */
interface Mapper : (Booking) -> DomainBookingCreateRequest

/** The standard booking's request (StandardBookingCreateRequestMapper). */
class DefaultMapper : Mapper {
    override fun invoke(booking: Booking): DomainBookingCreateRequest = StandardBookingCreateRequestMapper(booking)
}
