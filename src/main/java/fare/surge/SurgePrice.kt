package fare.surge

/**
 * A surge on a fare: the factor the normal price is multiplied by at times of high demand.
 */
internal data class SurgePrice(
    val factor: Double,
)
