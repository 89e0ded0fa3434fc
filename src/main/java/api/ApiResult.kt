package api

import app.error.DomainError

/**
 * The outcome of a service call as a use case reports it: the answer, an error the service
 * explained (the user can be told what went wrong), or a failure with no usable explanation.
 */
sealed class ApiResult {
    data class Success<out T>(val data: T) : ApiResult()
    data class Error(val error: DomainError) : ApiResult()
    data class Failure(val error: DomainError) : ApiResult()
}
