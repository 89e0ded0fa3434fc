/*
 * Discards every event and returns a new NoOpDataWriter on each call.
 */
package events

import storage.DataWriter
import storage.NoOpDataWriter

class NoOpEventPipe<T> : EventPipe<T> {

    override fun getWriter(): DataWriter<T> = NoOpDataWriter()

    override fun accept(event: T) {}
}
