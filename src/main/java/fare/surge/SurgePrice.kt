package fare.surge

/**
 * A surge on a fare: the price is [multiplier] times the usual one.
 */
data class SurgePrice(val multiplier: Double)
