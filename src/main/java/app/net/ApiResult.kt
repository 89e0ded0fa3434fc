/*
 * Holds a call's outcome: a body with optional headers, a parsed error response, or an exception
 * with an optional code.
 */
package app.net

import okhttp3.Headers
import com.belronex.core.data.model.BelroNexApiErrorResponse

sealed class ApiResult<T> {
    data class Success<T>(val body: T, val headers: Headers?) : ApiResult<T>()
    data class HttpError<T>(val errorBody: BelroNexApiErrorResponse) : ApiResult<T>()
    data class ExceptionError<T>(val exception: Exception, val code: Int? = null) : ApiResult<T>()
}
