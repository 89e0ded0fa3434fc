package app.booking.progress

import app.booking.DomainBooking
import app.data.BookingHistoryResult
import app.data.BookingRepository
import app.result.DataResult
import domain.Booking

/**
 * The user's ride in progress: the first of their upcoming bookings (GET v1/bookings/me with
 * status upcoming) that is not pre-booked for later. None is a success with null.
 */
class BookingInProgressUseCaseImpl(private val upcomingBookings: BookingRepository) : BookingInProgressUseCase {

    override suspend fun invoke(): DataResult<Booking?> =
        when (val result = upcomingBookings.getBookingHistory(0)) {
            is BookingHistoryResult.Success ->
                DataResult.Success(result.bookings.firstOrNull { it.status != SCHEDULED }?.toBooking())
            is BookingHistoryResult.Failure -> DataResult.Failure(result.error)
        }

    private fun DomainBooking.toBooking() = Booking(
        pickupAddress = pickup,
        destinationAddress = dropoff,
        startTime = time,
        prebookingTime = preBookingTime,
        id = id,
        vehicle = vehicle
    )

    private companion object {
        const val SCHEDULED = "SCHEDULED"
    }
}
