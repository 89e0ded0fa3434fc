package app.navigation

/**
 * A fare's price and rounded price as display texts; null when the fare has no such price.
 */
data class FormattedFare(
    val price: String? = null,
    val roundedPrice: String? = null
)
