package source

import app.result.DataResult

/**
 * Reads one value (a feature flag, a setting) when asked.
 */
fun interface ValueSource<T> {
    suspend fun get(): DataResult<T>
}
