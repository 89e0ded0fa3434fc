/*
 * Integer minimum and maximum bounds for a fare given as a range.
 */
package fare.model

data class DomainFareRange(
    val minimumPrice: Int,
    val maximumPrice: Int,
)
