// Stand-in for the Datadog SDK's batch reader (outside code, not served): hands out one stored batch at a
// time; a confirmed batch is dropped, a released one is handed out again later.
package batchstore

import batchmodel.Batch

interface BatchStore {
    fun readNextBatch(): Batch?
    fun confirmBatch(batchId: String)
    fun releaseBatch(batchId: String)
}
