package app.formatting

/** Writes a percentage. */
fun interface PaymentRepository {
    fun format(percentage: Int?): String
}
