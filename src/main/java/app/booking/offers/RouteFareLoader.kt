package app.booking.offers

import app.booking.repository.BookingRepository
import app.error.DomainError
import app.fare.CurrentFareRepository
import app.fare.FareValidator
import app.fare.OfferFareLoader
import app.result.DataResult
import booking.mappers.OfferFareRequestMapper
import fare.model.DomainFare
import fare.repository.FareRepository
import offers.model.Offer
import repository.DriverRepository

/**
 * An offer's fare for the route of the booking being put together, from the offer's fleet; a fare
 * without a usable price counts as none. The last fare had is the current one.
 */
internal class RouteFareLoader(
    private val bookings: BookingRepository,
    private val fleets: DriverRepository,
    private val fares: FareRepository,
    private val validator: FareValidator,
    private val currentFare: CurrentFareRepository
) : OfferFareLoader {

    override suspend fun fetchFare(offer: Offer): DataResult<DomainFare> {
        val booking = (bookings.getBooking() as? DataResult.Success)?.data
            ?: return DataResult.Failure(DomainError("No booking to fetch a fare for"))
        val fleet = (fleets.getFleet() as? DataResult.Success)?.data?.fleets?.firstOrNull { it.offers.contains(offer) }
        return when (val result = fares.fetchFare(OfferFareRequestMapper(booking.copy(offer = offer, fleet = fleet)))) {
            is DataResult.Success -> if (validator.isValid(result.data)) {
                currentFare.saveFare(result.data)
                result
            } else {
                DataResult.Failure(DomainError("The fare has no price"))
            }
            is DataResult.Failure -> result
        }
    }
}
