/*
 * Decides whether a rating prompt should appear for the booking returned by the unrated-bookings
 * source, by comparing that booking's id with the id stored in preferences under a fixed key.
 * shouldShow succeeds only when the booking has an id and that id differs from the stored one.
 * storeLastSeenBookingId writes the id, so the prompt stops repeating only if callers store the
 * booking they showed.
 */
package cylania

import domain.Booking
import bookingsource.UnratedBookingsSource
import app.error.DomainError
import preferences.AppPreferences
import app.result.DataResult
import usecase.UnratedBookingGate

internal class RequestCylaNiaUseCase(
    private val preferenceStore: AppPreferences,
    private val bookingRepository: UnratedBookingsSource,
) : UnratedBookingGate<Booking> {

    override suspend fun storeLastSeenBookingId(value: Booking) {
        // A booking with a null id is skipped, so the previously stored id stays in place.
        value.id?.let { preferenceStore.put(LAST_SEEN_RATING_BOOKING_ID, it) }
    }

    override suspend fun shouldShow(): DataResult<Booking> {
        val bookingResult = bookingRepository.fetch()
        return when (bookingResult) {
            is DataResult.Success -> {
                val booking = bookingResult.data
                val bookingId = booking.id
                if (bookingId != null) {
                    val getLastSeenBookingIdResult = preferenceStore.get(LAST_SEEN_RATING_BOOKING_ID)
                    // A failed preference read counts as not seen, so the booking is returned. A
                    // stored id equal to the fetched one gives the "Should not show prompt."
                    // failure.
                    val wasSeen = getLastSeenBookingIdResult is DataResult.Success &&
                        getLastSeenBookingIdResult.data == bookingId
                    if (!wasSeen) {
                        DataResult.Success(booking)
                    } else {
                        DataResult.Failure(DomainError("Should not show prompt."))
                    }
                } else {
                    DataResult.Failure(DomainError("Missing booking id."))
                }
            }

            is DataResult.Failure -> {
                // The fetch failure's own error is dropped and replaced by a fixed message.
                DataResult.Failure(DomainError("Error fetching bookings."))
            }
        }
    }

    private companion object {
        private const val LAST_SEEN_RATING_BOOKING_ID = "LAST_SEEN_RATING_BOOKING_ID"
    }
}
