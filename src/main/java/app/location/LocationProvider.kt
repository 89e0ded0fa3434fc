package app.location

/** Writes a ride's distance (km) for the history list. */
fun interface LocationProvider {
    fun formatDistance(km: Double): String
}
