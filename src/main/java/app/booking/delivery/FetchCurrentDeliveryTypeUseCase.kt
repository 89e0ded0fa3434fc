package app.booking.delivery

import app.booking.Booking
import app.booking.BookingStatusSource
import app.booking.DeliveryType
import app.booking.FlightNumberResult
import app.result.DataResult
import app.error.DomainError

class FetchCurrentDeliveryTypeUseCase(
    val fetchCurrentBookingUseCase: BookingStatusSource,
) : DeliveryTypeFetcher {

    /**
     * Cached bookings are accepted like fresh ones. Any other result becomes a failure.
     */
    override suspend fun fetchDeliveryType(): DataResult<DeliveryType> =
        when (val result = fetchCurrentBookingUseCase.fetchCurrentBooking()) {
            is FlightNumberResult.Success -> toDeliveryType(result.booking)
            is FlightNumberResult.Cached -> toDeliveryType(result.booking)
            else -> DataResult.Failure(DomainError("Unable to fetch current booking"))
        }

    /**
     * A booking without a delivery type yields a failure, never a null success.
     */
    fun toDeliveryType(booking: Booking): DataResult<DeliveryType> =
        booking.deliveryType
            ?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No delivery type set for current booking"))
}
