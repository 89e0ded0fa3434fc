package app.data

import app.booking.DomainBooking
import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.net.isLastPage
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import org.threeten.bp.ZonedDateTime

/**
 * The bookings of one [status] (past, cancelled or upcoming) from the server, [PAGE_SIZE] a page,
 * and any one booking by id, which may be cancelled or rated.
 */
class BookingHistoryDataSource(
    private val service: NetworkClient<BookingHistoryService>,
    private val status: String
) : BookingRepository, RatingRepository, bookingdata.BookingRepository {

    /**
     * A null body gives an empty page, and hasMore is the negation of isLastPage on the response
     * headers.
     */
    override suspend fun getBookingHistory(page: Int): BookingHistoryResult =
        when (val response = service.call { service.api.fetchBookings(status, page, PAGE_SIZE) }) {
            is ApiResult.Success -> BookingHistoryResult.Success(
                response.body.orEmpty().map { it.toDomain() },
                hasMore = !response.headers.isLastPage()
            )
            is ApiResult.HttpError -> BookingHistoryResult.Failure(response.errorBody.toDomainError())
            else -> BookingHistoryResult.Failure(DomainError("network error - unable to fetch booking history"))
        }

    /**
     * Unlike the list, a successful response with no body counts as a failure here.
     */
    suspend fun getBooking(bookingId: String): DataResult<DomainBooking> =
        when (val response = service.call { service.api.fetchBooking(bookingId) }) {
            is ApiResult.Success -> response.body?.let { DataResult.Success(it.toDomain()) }
                ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(response.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch booking"))
        }

    /**
     * The cancel request sends an empty map as its body.
     */
    override suspend fun cancelBooking(bookingId: String): ActionResult =
        service.call { service.api.cancelBooking(bookingId, emptyMap()) }.toActionResult("unable to cancel the booking")

    override suspend fun storeRating(bookingId: String, rating: Float, comment: String?): ActionResult =
        service.call { service.api.rateBooking(bookingId, BookingHistoryService.RatingBody(rating, comment)) }.toActionResult("unable to rate the booking")

    /**
     * Any success maps to RedirectResultSuccess whatever its body; the given failure text is
     * appended after "network error - ".
     */
    private fun ApiResult<*>.toActionResult(failure: String): ActionResult = when (this) {
        is ApiResult.Success -> ActionResult.RedirectResultSuccess
        is ApiResult.HttpError -> ActionResult.RedirectResultFailure(errorBody.toDomainError())
        else -> ActionResult.RedirectResultFailure(DomainError("network error - $failure"))
    }

    private fun BookingHistoryService.BookingResponse.toDomain(): DomainBooking {
        // ZonedDateTime.parse throws on text it cannot read, and nothing here catches it, so one
        // unreadable time fails the whole call.
        val pickupAt = pickupTime?.let { ZonedDateTime.parse(it) }
        // time prefers the pickup time and falls back to createdAt, while preBookingTime is only
        // the pickup time. With pickupTime null, time is createdAt and preBookingTime is null.
        // rated is false unless the server sends true.
        return DomainBooking(
            id = id,
            status = status,
            pickup = pickup?.toAddress(),
            dropoff = destination?.toAddress(),
            time = pickupAt ?: createdAt?.let { ZonedDateTime.parse(it) },
            preBookingTime = pickupAt,
            distance = distance?.let { DomainBooking.Distance(it) },
            driver = driver,
            vehicle = vehicle,
            fare = fare,
            tip = tip,
            rated = rated == true
        )
    }

    /**
     * Coordinates need both values; with only one present, the address keeps its description and
     * has null coordinates.
     */
    private fun BookingHistoryService.Place.toAddress() = DomainAddress(
        description = description,
        coordinates = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
    )

    private companion object {
        const val PAGE_SIZE = 10
    }
}
