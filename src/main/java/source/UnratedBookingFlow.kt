package source

import app.result.DataResult

/**
 * The latest finished ride the user has not rated yet (null when there is none), and the way to
 * stop offering it.
 */
interface UnratedBookingFlow<T> {
    suspend fun get(): DataResult<T?>
    suspend fun dismiss(booking: T)
}
