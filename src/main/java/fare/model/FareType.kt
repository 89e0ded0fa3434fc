/*
 * Kinds of fare: a fixed price, an estimate, or a price range.
 */
package fare.model

enum class FareType { FIXED, ESTIMATE, RANGE }
