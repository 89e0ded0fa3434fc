/*
 * Looks up the current booking status and turns it into that booking's delivery type.
 * fetchDeliveryType asks the status source once, and only a FlightNumberResult.Success goes on to
 * toDeliveryType. Any other status gives a Failure. toDeliveryType wraps a non-null delivery type
 * as Success and gives a Failure with its own message when the booking has none.
 */
package app.booking.delivery

import domain.Booking
import bookingstatus.BookingStatusSource
import app.booking.DeliveryType
import result.FlightNumberResult
import app.result.DataResult
import app.error.DomainError

class FetchCurrentDeliveryTypeUseCase(
    val fetchCurrentBookingUseCase: BookingStatusSource,
) : DeliveryTypeFetcher {

    /**
     * Any result other than Success becomes a failure.
     */
    override suspend fun fetchDeliveryType(): DataResult<DeliveryType> =
        when (val result = fetchCurrentBookingUseCase.getBookingStatus()) {
            is FlightNumberResult.Success -> toDeliveryType(result.booking)
            else -> DataResult.Failure(DomainError("Unable to fetch current booking"))
        }

    fun toDeliveryType(booking: Booking): DataResult<DeliveryType> =
        booking.deliveryType
            ?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No delivery type set for current booking"))
}
