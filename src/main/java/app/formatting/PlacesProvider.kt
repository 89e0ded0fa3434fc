package app.formatting

/** Writes an address line for a receipt. */
fun interface PlacesProvider {
    fun format(description: String?): String?
}
