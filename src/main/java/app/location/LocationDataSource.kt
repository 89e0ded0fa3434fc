package app.location

/** Asks the user to turn the device's location on. */
fun interface LocationDataSource {
    suspend fun request()
}
