package alravel

/**
 * Supplies the notes attached to the current booking.
 */
interface GetAlraVelUseCase {
    suspend fun getNotes(): DataResult<String>
}
