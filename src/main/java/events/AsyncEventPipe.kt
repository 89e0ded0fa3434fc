package events

import java.util.concurrent.ExecutorService
import storage.DataWriter
import transform.Transformer

class AsyncEventPipe<T>(
    val executor: ExecutorService,
    private val writer: DataWriter<T>,
    val mapper: Transformer<T>
) : EventPipe<T> {

    override fun getWriter(): DataWriter<T> = writer

    /**
     * Returns at once; transform and write run on the executor, and the returned Future is
     * dropped.
     */
    override fun accept(event: T) {

        executor.submit(object : Runnable {

            override fun run() {

                // A null transform result means the event is never written.
                mapper.transform(event)?.let { event -> writer.write(event) }
            }
        })
    }
}
