package app.booking.loading

import domain.Booking

/**
 * The current booking: still being followed (Progress), found, or not loaded.
 */
sealed class BookingLoadResult {
    data class Progress(val booking: Booking) : BookingLoadResult()
    data class Found(val booking: Booking) : BookingLoadResult()
    object Failure : BookingLoadResult()
}
