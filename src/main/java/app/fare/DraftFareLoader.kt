package app.fare

import app.booking.BookingProvider
import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.result.DataResult
import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.Booking
import fare.model.DomainFare
import fare.repository.FareRepository

/**
 * The fare of the booking being put together, asked of the backend with the request [toRequest]
 * makes of the booking (null while too little is known), and kept on the booking: the fare it is
 * booked with. A fare that can not be had leaves the booking without one.
 */
internal class DraftFareLoader(
    private val draft: CurrentBookingDraft,
    private val fares: FareRepository,
    private val toRequest: (Booking) -> FetchFareRequestBody?
) : BookingProvider {

    override suspend fun execute(): DataResult<DomainFare> {
        val request = toRequest(current())
        val result = request?.let { fares.fetchFare(it) } ?: DataResult.Failure(DomainError("Too little known for a fare"))
        draft.handle(current().copy(fare = (result as? DataResult.Success)?.data))
        return result
    }

    private suspend fun current(): Booking = (draft.getBooking() as DataResult.Success).data
}
