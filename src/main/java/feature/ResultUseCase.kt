package feature

import app.result.DataResult

/**
 * A value read from the feature configuration, or why it could not be read.
 */
fun interface ResultUseCase<T> {
    suspend fun execute(): DataResult<T>
}
