package app.booking

/**
 * A kind of delivery the service offers (as listed by the backend): its id and display name.
 */
data class DeliveryType(
    val id: String,
    val name: String? = null,
)
