package app.formatting

/** Writes an amount of money; empty for none. */
fun interface LocationProvider {
    fun format(amount: Double?): String
}
