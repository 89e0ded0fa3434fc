// Stand-in for the Datadog SDK's data writers (outside code, not served).
package storage

interface DataWriter<T> {
    fun write(element: T)
}

/** Drops what it is given. */
class NoOpDataWriter<T> : DataWriter<T> {
    override fun write(element: T) {}
}
