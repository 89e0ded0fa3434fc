package app.profile

import app.result.DataResult

/**
 * Loads the signed-in passenger's name, used as the delivery form's default customer name.
 */
interface NameLoader {
    suspend fun execute(): DataResult<String>
}
