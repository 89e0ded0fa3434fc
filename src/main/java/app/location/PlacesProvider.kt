package app.location

/** Writes an address line for the history list. */
fun interface PlacesProvider {
    fun formatAddress(description: String?): String?
}
