/*
 * Fetches the fleets serving the booking's route and keeps them in the driver repository, where
 * the offer and fare steps read them. The pickup is required; the destination is optional.
 */
package app.booking.offers

import app.booking.repository.BookingRepository
import app.error.DomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import fleet.Fleet
import repository.DriverRepository
import result.FleetsResult
import ua.FetchFleetsUseCase

/**
 * The fleets for the addresses of the booking being put together, kept in [fleets] for the offer
 * list and the fares: Unavailable when none serves them.
 */
class FleetsNetworkUseCase(
    private val api: NetworkClient<OfferApi>,
    private val bookings: BookingRepository,
    private val fleets: DriverRepository
) : FetchFleetsUseCase {

    override suspend fun invoke(): FleetsResult {
        val booking = (bookings.getBooking() as? DataResult.Success)?.data
        val pickup = booking?.pickup?.coordinates
            ?: return FleetsResult.Error(DomainError("The booking has no pickup"))
        val destination = booking.destination?.coordinates
        // Retrofit leaves out null query values, so a booking without a destination is looked up
        // by its pickup alone.
        val result = api.call { api.service.getFleets(pickup.latitude, pickup.longitude, destination?.latitude, destination?.longitude) }
        if (result !is ApiResult.Success) return FleetsResult.Error(DomainError("network error - unable to fetch fleets"))
        val found = result.body.orEmpty()
        // An empty list clears the stored fleets, so fleets from an earlier route do not stay for
        // the offers.
        if (found.isEmpty()) {
            fleets.clearFleet()
            return FleetsResult.Unavailable
        }
        fleets.saveFleet(Fleet(found))
        return FleetsResult.Success(Fleet(found))
    }
}
