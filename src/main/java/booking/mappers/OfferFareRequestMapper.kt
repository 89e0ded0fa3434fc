/*
 * Function object that turns a Booking into a fare request body through the offer mapping
 * extension.
 */
package booking.mappers

import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.Booking
import mapping.mapToOfferFareRequestBody

object OfferFareRequestMapper : Function1<Booking, FetchFareRequestBody> {
    override fun invoke(booking: Booking): FetchFareRequestBody {
        return booking.mapToOfferFareRequestBody()
    }
}
