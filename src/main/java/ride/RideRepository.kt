package ride

import app.booking.model.BookingStatus
import app.booking.model.Driver
import app.booking.submit.CurrentBookingDraft
import app.data.BookingHistoryService
import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import app.result.DataResult
import bookingdata.BookingRepository
import bookingstatus.BookingStatusSource
import com.belronex.core.domain.model.address.DomainAddress
import domain.Booking
import geo.GeoPoint
import models.EtaModel
import reasons.BookingReason
import reasons.CancellationReasonSender
import result.FlightNumberResult
import tips.repository.Tip

/**
 * The ride the booking screen follows, on the backend: each read of it (GET v1/bookings/{id}) is
 * kept as the screen's current booking ([current], which the coordinator and the ride's steps
 * read), so the map and the steps follow the ride. The ride can be cancelled while its driver has
 * not picked the passenger up, and takes the reason afterwards; its driver can be tipped.
 */
class RideRepository(
    private val api: NetworkClient<RideApi>,
    private val current: CurrentBookingDraft
) : BookingStatusSource, BookingRepository, CancellationReasonSender {

    override suspend fun getBookingStatus(): FlightNumberResult {
        val id = rideId() ?: return FlightNumberResult.Failure(DomainError("No ride is followed"))
        return when (val result = api.call { api.service.fetchRide(id) }) {
            is ApiResult.Success -> result.body?.let { ride -> FlightNumberResult.Success(ride.toBooking().also { current.handle(it) }) }
                ?: FlightNumberResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> FlightNumberResult.Failure(result.errorBody.toDomainError())
            else -> FlightNumberResult.Failure(DomainError("network error - unable to fetch the ride"))
        }
    }

    override suspend fun cancelBooking(bookingId: String): ActionResult =
        api.call { api.service.cancelRide(bookingId, emptyMap()) }.toActionResult("unable to cancel the ride")

    /** The reason the followed ride was cancelled for: the text typed, else the reason's kind. */
    override suspend fun send(reason: BookingReason): ActionResult {
        val id = rideId() ?: return ActionResult.RedirectResultFailure(DomainError("No ride is followed"))
        return api.call { api.service.cancelRide(id, mapOf("reason" to (reason.text ?: reason.type.name))) }
            .toActionResult("unable to send the cancellation reason")
    }

    /** The tip the followed ride's driver gets, read again from the backend. */
    suspend fun tip(): DataResult<Tip?> = when (val result = getBookingStatus()) {
        is FlightNumberResult.Success -> DataResult.Success(result.booking.defaultTip)
        is FlightNumberResult.Failure -> DataResult.Failure(result.error)
    }

    suspend fun setTip(tip: Tip): ActionResult {
        val id = rideId() ?: return ActionResult.RedirectResultFailure(DomainError("No ride is followed"))
        return api.call { api.service.setTip(id, tip) }.toActionResult("unable to save the tip")
    }

    private suspend fun rideId(): String? = (current.getBooking() as? DataResult.Success)?.data?.id

    private fun ApiResult<*>.toActionResult(failure: String): ActionResult = when (this) {
        is ApiResult.Success -> ActionResult.RedirectResultSuccess
        is ApiResult.HttpError -> ActionResult.RedirectResultFailure(errorBody.toDomainError())
        else -> ActionResult.RedirectResultFailure(DomainError("network error - $failure"))
    }

    private fun RideApi.Ride.toBooking(): Booking {
        val stage = status?.let { STAGES[it] }
        return Booking(
            pickupAddress = pickup?.toAddress(),
            destinationAddress = destination?.toAddress(),
            driver = driver?.let { Driver(id = it.id, name = it.name, phone = it.phone, pictureUrl = it.pictureUrl) },
            status = stage,
            eta = eta?.let(::EtaModel),
            id = id,
            // A ride can be cancelled until its driver has picked the passenger up.
            cancellation = id?.takeIf { stage in CANCELLABLE },
            vehicle = vehicle,
            defaultTip = tip?.details?.let { Tip(it.type, it.percentage ?: it.amount ?: 0.0) },
            waitingType = waitingType
        )
    }

    private fun BookingHistoryService.Place.toAddress() = DomainAddress(
        description = description,
        coordinates = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
    )

    private companion object {
        /** The backend's statuses as the ride's stages. */
        val STAGES = mapOf(
            "PENDING" to BookingStatus.ASSIGNING_DRIVER, "ACCEPTED" to BookingStatus.PICKING_UP,
            "ARRIVED" to BookingStatus.ARRIVED_AT_PICKUP, "STARTED" to BookingStatus.DROPPING_OFF,
            "COMPLETED" to BookingStatus.COMPLETED, "CANCELLED" to BookingStatus.CANCELLED,
            "SCHEDULED" to BookingStatus.UPCOMING_BOOKING
        )
        val CANCELLABLE = setOf(BookingStatus.ASSIGNING_DRIVER, BookingStatus.PICKING_UP, BookingStatus.ARRIVED_AT_PICKUP)
    }
}
