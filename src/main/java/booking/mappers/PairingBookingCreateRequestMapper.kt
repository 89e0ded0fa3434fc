/*
 * Builds a pairing create request from a Booking by mapping its pickup, destination, payment, fare
 * and pairing code into a network body, then wrapping that body in the domain request.
 */
package booking.mappers

import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import domain.Booking
import domain.PairingDomainBookingCreateRequest
import mapping.mapToBookingLocation
import mapping.mapToBookingPayment
import mapping.mapToMonetaryAmount

object PairingBookingCreateRequestMapper : Function1<Booking, PairingDomainBookingCreateRequest> {
    override fun invoke(booking: Booking): PairingDomainBookingCreateRequest {
        return booking.run {
            val bookingBody = CreateBookingRequestBody(
                pickupLocation = pickup.mapToBookingLocation(),
                // The destination chosen on the finalization screen, when there is one.
                destinationLocation = destination.mapToBookingLocation(),
                payment = payment.mapToBookingPayment(),
                fare = fare.mapToMonetaryAmount(),
                pairingCode = pairingCode
            )
            // The wrapper holds only the body, and because this is the last expression of run it
            // becomes the returned value.
            PairingDomainBookingCreateRequest(
                body = bookingBody
            )
        }
    }
}
