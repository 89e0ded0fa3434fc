/*
 * A batch file writer that also keeps a copy of the latest view event. Every record goes to the
 * batch through the parent writer. When a record's event is a ViewEvent, the same bytes are also
 * written to a file named last_view_event inside the given directory.
 */
package storage

import queue.BatchConfig
import writer.BatchFileWriter
import java.io.File
import model.ViewEventRecord
import event.ViewEvent
import persistence.Serializer

class LastViewEventWriter(
        file: File,
        config: BatchConfig,
        serializer: Serializer<ViewEventRecord>,
        sequence: CharSequence) : BatchFileWriter(config, serializer, sequence) {


    val lastViewEventFile: File

    init {
        file.mkdirs()
        lastViewEventFile = File(file, "last_view_event")
    }

    override fun write(bytes: ByteArray, model: ViewEventRecord) {
        super.write(bytes, model)

        if (model.event is ViewEvent) {
            // The file does not exist until the first ViewEvent record is written.
            if (!lastViewEventFile.exists()) {
                lastViewEventFile.createNewFile()
            }
            writeToFile(lastViewEventFile, bytes, false, false)
        }
    }
}
