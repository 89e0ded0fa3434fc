/*
 * Passes each accepted EtaModel to the store's save and returns its result, replacing rather than
 * merging.
 */
package sinks

import models.EtaModel
import app.repository.CachedResourceStore

class ItemSink(private val store: CachedResourceStore<EtaModel>) : Sink<EtaModel> {
    override suspend fun accept(data: EtaModel) = store.save(data)
}
