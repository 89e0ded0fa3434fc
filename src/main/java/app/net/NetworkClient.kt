package app.net

import com.belronex.core.data.model.BelroNexApiErrorResponse
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds a Retrofit interface ([service], also reachable as [api]) and runs its calls, turning the
 * Response or a thrown exception into an [ApiResult].
 */
class NetworkClient<T>(val service: T) {

    val api: T get() = service

    /**
     * A 2xx response is a Success (its body may be null); any other status with an error body
     * the API's error model reads is an HttpError; the rest, and exceptions, an ExceptionError.
     */
    suspend fun <R> call(block: suspend () -> Response<R>): ApiResult<R?> =
        try {
            val response = block()
            if (response.isSuccessful) {
                ApiResult.Success(response.body(), response.headers())
            } else {
                errorBody(response)?.let { ApiResult.HttpError<R?>(it) }
                    ?: ApiResult.ExceptionError(HttpException(response), response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.ExceptionError(e)
        }

    suspend fun <R> request(block: suspend () -> Response<R>): ApiResult<R?> = call(block)

    private fun errorBody(response: Response<*>): BelroNexApiErrorResponse? =
        try {
            response.errorBody()?.string()?.let { gson.fromJson(it, BelroNexApiErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }

    private companion object {
        val gson = Gson()
    }
}
