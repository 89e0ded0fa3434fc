package booking.mappers

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.Booking
import mapping.mapToBookingLocation

/**
 * Returns null when the pairing code or the mapped pickup location is null.
 */
object PairingFareRequestMapper : Function1<Booking, FetchFareRequestBody?> {
    override fun invoke(booking: Booking): FetchFareRequestBody? {
        return booking.run {
            val bookingPairingCode = pairingCode
            val bookingLocation = pickup.mapToBookingLocation()
            val values = arrayOf(
                bookingPairingCode,
                bookingLocation
            )
            // the body is built only when every value is present
            if (values.all { it != null }) {
                // All values are non-null here, so order is kept and index 0 is the pairing code
                // and index 1 the location, which the casts rely on.
                val presentValues = values.filterNotNull()
                FetchFareRequestBody(
                    pairingCode = presentValues[0] as String,
                    pickupLocation = presentValues[1] as BookingLocation,
                    // The fare is for the ride to the chosen destination, when there is one.
                    destinationLocation = destination.mapToBookingLocation()
                )
            } else {
                null
            }
        }
    }
}
