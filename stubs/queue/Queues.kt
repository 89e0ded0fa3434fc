// Stand-in for the Datadog SDK's persistence types (outside code, not served): the item queue a feature
// writes to, the batch store its upload reads, and the batch files' place and limits.
package queue

import batchmodel.Batch
import persistence.FilePersistenceConfig
import persistence.PayloadDecoration
import storage.DataWriter
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

typealias ItemQueue<T> = DataWriter<T>

typealias BatchStore = batchstore.BatchStore

/** Batch files go to [directory] within the [persistence] limits. */
class BatchConfig(val directory: File, val persistence: FilePersistenceConfig)

/** Keeps the written items in memory. */
class ItemQueueImpl<T> : ItemQueue<T> {
    val items = ConcurrentLinkedQueue<T>()

    override fun write(element: T) {
        items.add(element)
    }
}

/**
 * Reads the batch files in [directory] (none without one), oldest first, once the writer has let a file
 * rest for recentDelayMs; files older than oldFileThreshold, and the oldest beyond maxDiskSpace, are
 * dropped first.
 */
class FileBatchStore(
    private val directory: File? = null,
    private val config: FilePersistenceConfig = FilePersistenceConfig(),
    private val decoration: PayloadDecoration = PayloadDecoration.lineDecoration
) : BatchStore {

    private val locked = mutableSetOf<String>()

    @Synchronized
    override fun readNextBatch(): Batch? {
        val now = System.currentTimeMillis()
        var used = 0L
        val files = directory?.listFiles().orEmpty().filter { it.isFile }.sortedByDescending { it.lastModified() }
        val kept = files.filter { file ->
            used += file.length()
            val keep = now - file.lastModified() <= config.oldFileThreshold && used <= config.maxDiskSpace
            if (!keep) file.delete()
            keep
        }
        val file = kept.lastOrNull { it.name !in locked && now - it.lastModified() >= config.recentDelayMs } ?: return null
        locked += file.name
        val items = file.readText().split(decoration.separator.toString()).filter { it.isNotEmpty() }.map { it.toByteArray() }
        return Batch(file.name, items)
    }

    @Synchronized
    override fun confirmBatch(batchId: String) {
        directory?.let { File(it, batchId).delete() }
        locked -= batchId
    }

    @Synchronized
    override fun releaseBatch(batchId: String) {
        locked -= batchId
    }
}
