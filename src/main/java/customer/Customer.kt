package customer

/**
 * The user the stored session belongs to.
 */
sealed class Customer {
    object Verified : Customer()
    data class Business(val loginParams: String?) : Customer()
    object SessionExpired : Customer()
}
