/*
 * Builds up pages in the store: each accepted page is added to the stored items, and the newest
 * page's cursor is kept.
 */
package sinks

import models.PagedList
import app.result.DataResult
import app.repository.CachedResourceStore

class MergingListSink<T>(private val store: CachedResourceStore<PagedList<T>>) : Sink<PagedList<T>> {

    override suspend fun accept(data: PagedList<T>) = when (val existing = store.get()) {
        is DataResult.Success -> {
            // For example, stored [a, b] plus an accepted page [c] saves [a, b, c] with the page's
            // cursor.
            val merged = existing.data.items.toMutableList().apply { addAll(data.items) }
            store.save(PagedList(merged, data.cursor))
        }

        is DataResult.Failure -> store.save(PagedList(data.items, data.cursor))
    }
}
