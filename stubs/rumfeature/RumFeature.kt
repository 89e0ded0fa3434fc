// Stand-in for the Datadog SDK's RUM feature (outside code, not served): started views become view events
// that go, stamped with the RUM context, through an event pipe into batch files under files/dd-rum-v1
// (the last view event also into its own file), from where the batch upload reads them.
package rumfeature

import android.content.Context
import com.google.gson.Gson
import event.ViewEvent
import events.AsyncEventPipe
import events.EventPipe
import events.NoOpEventPipe
import model.ViewEventRecord
import persistence.FilePersistenceConfig
import persistence.PayloadDecoration
import persistence.QueueFactory
import persistence.Serializer
import persistence.Time
import queue.BatchConfig
import queue.BatchStore
import queue.FileBatchStore
import queue.ItemQueue
import rumcontext.RumContext
import storage.LastViewEventWriter
import transform.Transformer
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService

class RumFeature(
    appContext: Context,
    private val fileConfig: FilePersistenceConfig,
    executorService: ExecutorService,
    timeProvider: () -> Time,
    contextProvider: Transformer<RumContext>?
) : QueueFactory<ViewEventRecord> {

    private val directory = File(appContext.filesDir, "dd-rum-v1")
    private val batches = File(directory, "batches")
    private val decoration = PayloadDecoration.lineDecoration
    private val session = RumContext(appContext.packageName, UUID.randomUUID().toString())
    private val writer = LastViewEventWriter(directory, BatchConfig(batches, fileConfig), JsonSerializer(), decoration.separator)

    /** Stamps each event with the session's context, as the app's context provider (if any) shapes it. */
    private val stamp = object : Transformer<ViewEventRecord> {
        override fun transform(item: ViewEventRecord) =
            item.copy(context = contextProvider?.transform(session) ?: session)
    }

    val pipe: EventPipe<ViewEventRecord> = AsyncEventPipe(executorService, writer, stamp)

    init {
        events = pipe
        clock = timeProvider
    }

    override fun createItemQueue(): ItemQueue<ViewEventRecord> = pipe.getWriter()

    override fun createFileQueue(): BatchStore = FileBatchStore(batches, fileConfig, decoration)

    private class JsonSerializer : Serializer<ViewEventRecord> {
        override fun serialize(value: ViewEventRecord): String = Gson().toJson(value)
    }

    companion object {
        /** Where started views go: dropped until a RUM feature is built. */
        @Volatile
        private var events: EventPipe<ViewEventRecord> = NoOpEventPipe()
        @Volatile
        private var clock: () -> Time = { Time() }

        fun startView(name: String, url: String) {
            events.accept(ViewEventRecord(ViewEvent(name, url, clock().timestamp)))
        }
    }
}
