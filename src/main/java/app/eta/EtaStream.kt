package app.eta

/** The pickup ETA as it arrives; awaitEta gives the latest one, or null while there is none. */
fun interface EtaStream<T> {
    suspend fun awaitEta(): T?
}
