/*
 * Declares the suspending contract for fetching the current booking's notes as a DataResult.
 */
package alravel

import app.result.DataResult

interface GetAlraVelUseCase {
    suspend fun getNotes(): DataResult<String>
}
