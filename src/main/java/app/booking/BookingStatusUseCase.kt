package app.booking

/**
 * Confirms the current booking's status with the backend, e.g. after a failed payment
 * pre-authorization was acknowledged.
 */
interface BookingStatusUseCase {
    suspend fun confirm()
}
