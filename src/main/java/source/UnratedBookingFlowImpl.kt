package source

import android.content.Context
import app.data.BookingHistoryResult
import app.data.BookingRepository
import app.result.DataResult
import domain.Booking

/**
 * The user's latest finished ride (GET v1/bookings/me with status past) until they rate or
 * dismiss it; the rides handled that way are remembered on the device.
 */
class UnratedBookingFlowImpl(
    context: Context,
    private val pastBookings: BookingRepository
) : UnratedBookingFlow<Booking> {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override suspend fun get(): DataResult<Booking?> =
        when (val result = pastBookings.getBookingHistory(0)) {
            is BookingHistoryResult.Success -> DataResult.Success(
                result.bookings.firstOrNull()
                    ?.takeIf { it.id != null && it.id !in handled() }
                    ?.let {
                        Booking(
                            pickupAddress = it.pickup,
                            destinationAddress = it.dropoff,
                            startTime = it.time,
                            id = it.id,
                            vehicle = it.vehicle
                        )
                    }
            )
            is BookingHistoryResult.Failure -> DataResult.Failure(result.error)
        }

    override suspend fun dismiss(booking: Booking) {
        val id = booking.id ?: return
        preferences.edit().putStringSet(KEY_HANDLED, handled() + id).apply()
    }

    private fun handled(): Set<String> = preferences.getStringSet(KEY_HANDLED, emptySet()).orEmpty()

    private companion object {
        const val PREFERENCES = "unrated_bookings"
        const val KEY_HANDLED = "handled_booking_ids"
    }
}
