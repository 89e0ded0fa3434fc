package app.booking.submit

import address.AddressFormatter
import app.booking.load.BookingLoader
import app.booking.loading.BookingLoadResult
import app.booking.repository.BookingRepository
import app.result.ActionResult
import app.result.DataResult
import bookingstatus.BookingStatusSource
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import domain.Booking
import requests.RequestHandler
import result.FlightNumberResult

/**
 * The booking being put together on the booking screen, kept in memory for the booking
 * activity's component: the booking view model submits and loads it, the address search reads
 * and saves it, and a chosen favourite or recent fills one of its address fields.
 */
class CurrentBookingDraft : BookingSubmitter, BookingLoader, BookingStatusSource, RequestHandler, AddressFormatter, BookingRepository,
    repository.BookingRepository {
    @Volatile
    private var draft: Booking? = null

    override suspend fun invoke(booking: Booking): ActionResult = handle(booking)

    /** Found once a booking with an address has been kept; before that there is nothing to load. */
    override suspend fun invoke(): BookingLoadResult =
        draft?.takeIf { it.pickupAddress != null || it.destinationAddress != null }
            ?.let { BookingLoadResult.Found(it.copy()) }
            ?: BookingLoadResult.Failure

    override suspend fun getBookingStatus(): FlightNumberResult =
        FlightNumberResult.Success((draft ?: Booking()).copy())

    override suspend fun handle(request: Booking): ActionResult {
        draft = request.copy()
        return ActionResult.Success
    }

    override suspend fun updateAddress(fieldType: AddressFieldType, address: DomainAddress) {
        val current = draft ?: Booking()
        draft = when (fieldType) {
            AddressFieldType.PICKUP -> current.copy(pickupAddress = address)
            else -> current.copy(destinationAddress = address)
        }
    }

    override suspend fun getBooking(): DataResult<Booking> = DataResult.Success((draft ?: Booking()).copy())

    override suspend fun clear() {
        draft = null
    }

    // The draft lives in memory only: no request of its own is pending and there is no copy to read again.
    override suspend fun awaitResult() = Unit

    override suspend fun refreshBooking() = Unit

    /** The id of the booking kept (the ride booked, or the finished one to rate); null before one is. */
    val bookingId: String? get() = draft?.id

    /** Drops the pickup, e.g. when the located position could not be named. */
    fun clearPickup() {
        draft = draft?.copy(pickupAddress = null)
    }
}
