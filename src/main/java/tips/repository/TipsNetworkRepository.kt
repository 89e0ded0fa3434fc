/*
 * Reads and saves the user's default tip over the network, keeping the last known tip in memory.
 * execute returns that copy unless a refresh is forced; otherwise it fetches the tip and caches
 * the body. A save that succeeds puts the tip it sent into the copy, so later reads see it without
 * a fetch.
 */
package tips.repository

import amount.DoubleInputUseCase
import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import app.result.DataResult
import app.tips.TipType

/**
 * The default tip on the backend; the last one fetched is kept until a refresh is asked for.
 */
class TipsNetworkRepository(private val api: NetworkClient<TipsApi>) : TipsRepository {

    /**
     * Null until a fetch or save succeeds; failed calls leave it as it was.
     */
    private var cached: DefaultTip? = null

    override suspend fun execute(forceRefresh: Boolean): DataResult<DefaultTip> {
        // A cached tip with forceRefresh false answers without any request.
        cached?.takeIf { !forceRefresh }?.let { return DataResult.Success(it) }
        return when (val result = api.call { api.service.getDefaultTip() }) {
            is ApiResult.Success -> result.body?.let { cached = it; DataResult.Success(it) }
                ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch the default tip"))
        }
    }

    /** Stores a default tip of this type; answers RedirectResultSuccess/RedirectResultFailure as the tip screen reads them. */
    fun updateTipUseCase(type: TipType) = object : DoubleInputUseCase {
        // Only a successful write updates the cache; HTTP and other failures keep the old tip.
        override suspend fun execute(value: Double): ActionResult =
            when (val result = api.call { api.service.setDefaultTip(Tip(type, value)) }) {
                is ApiResult.Success -> ActionResult.RedirectResultSuccess.also { cached = DefaultTip(Tip(type, value)) }
                is ApiResult.HttpError -> ActionResult.RedirectResultFailure(result.errorBody.toDomainError())
                else -> ActionResult.RedirectResultFailure(DomainError("network error - unable to save the default tip"))
            }
    }
}
