// Stand-in for the Datadog SDK's batch file writer (outside code, not served): serializes each RUM event and
// appends it, after the separator, to the current batch file in the config's directory (named by the time
// it was started); a new file starts when the current one was started recentDelayMs ago or is full (maxBatchSize bytes, maxItemsPerBatch items).
package writer

import model.ViewEventRecord
import persistence.Serializer
import queue.BatchConfig
import storage.DataWriter
import java.io.File

open class BatchFileWriter(
    private val config: BatchConfig,
    private val serializer: Serializer<ViewEventRecord>,
    private val separator: CharSequence
) : DataWriter<ViewEventRecord> {

    private var current: File? = null
    private var items = 0

    override fun write(element: ViewEventRecord) {
        write(serializer.serialize(element).toByteArray(), element)
    }

    @Synchronized
    open fun write(bytes: ByteArray, model: ViewEventRecord) {
        val limits = config.persistence
        val file = current?.takeIf {
            it.exists() && System.currentTimeMillis() - it.name.toLong() < limits.recentDelayMs &&
                it.length() + bytes.size <= limits.maxBatchSize && items < limits.maxItemsPerBatch
        } ?: newFile()
        writeToFile(file, bytes, true, true)
        items++
    }

    /** Writes [data] to [file], after what it holds when [append] (with the separator when [separate]). */
    protected fun writeToFile(file: File, data: ByteArray, append: Boolean, separate: Boolean) {
        if (!append) {
            file.writeBytes(data)
            return
        }
        if (separate && file.length() > 0) file.appendText(separator.toString())
        file.appendBytes(data)
    }

    private fun newFile(): File {
        config.directory.mkdirs()
        items = 0
        var stamp = System.currentTimeMillis()
        while (File(config.directory, stamp.toString()).exists()) stamp++
        return File(config.directory, stamp.toString()).also { it.createNewFile(); current = it }
    }
}
