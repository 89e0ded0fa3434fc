package events

import java.util.concurrent.ExecutorService
import app.logging.Logger
import storage.DataWriter
import transform.Transformer

class AsyncEventPipe<T>(
    val executor: ExecutorService,
    private val writer: DataWriter<T>,
    val mapper: Transformer<T>
) : EventPipe<T> {

    override fun getWriter(): DataWriter<T> = writer

    /**
     * Returns at once; transform and write run on the executor, and a failure there is
     * logged (the event is not written).
     */
    override fun accept(event: T) {

        executor.execute(object : Runnable {

            override fun run() {

                // A null transform result means the event is never written.
                try {
                    mapper.transform(event)?.let { event -> writer.write(event) }
                } catch (e: Exception) {
                    Logger.error("AsyncEventPipe", "Event not written", e)
                }
            }
        })
    }
}
