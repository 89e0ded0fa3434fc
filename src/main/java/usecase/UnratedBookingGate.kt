package usecase

import app.result.DataResult
import source.UnratedBookingFlow

/**
 * The unrated-ride prompt's gate: [shouldShow] yields the ride to offer for rating, [storeLastSeenBookingId]
 * keeps it from being offered again. As the pickup sheet's [UnratedBookingFlow], a ride not to offer
 * is no ride.
 */
interface UnratedBookingGate<T> : UnratedBookingFlow<T> {
    suspend fun storeLastSeenBookingId(value: T)

    suspend fun shouldShow(): DataResult<T>

    override suspend fun get(): DataResult<T?> = shouldShow()

    override suspend fun dismiss(booking: T) = storeLastSeenBookingId(booking)
}
