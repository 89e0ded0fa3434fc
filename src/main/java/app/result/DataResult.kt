package app.result

import app.error.DomainError

/**
 * The outcome of a call that yields data: its data on success, or the error that stopped it.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>() {
        val value: T get() = data
    }

    data class Failure(val error: DomainError?) : DataResult<Nothing>()
}
