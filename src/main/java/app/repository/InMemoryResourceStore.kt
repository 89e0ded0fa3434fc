package app.repository

import app.error.DomainError
import app.result.ActionResult
import app.result.DataResult

/**
 * A [CachedResourceStore] that keeps its one value in memory for as long as the store lives.
 */
class InMemoryResourceStore<T> : CachedResourceStore<T> {
    @Volatile
    private var value: T? = null

    override fun save(value: T): ActionResult {
        this.value = value
        return ActionResult.Success
    }

    override fun get(): DataResult<T> =
        value?.let { DataResult.Success(it) } ?: DataResult.Failure(DomainError("nothing stored"))

    override fun delete(): ActionResult {
        value = null
        return ActionResult.Success
    }
}
