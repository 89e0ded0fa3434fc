package app.tips

/**
 * How a tip is given: a share of the fare or a fixed amount.
 */
enum class TipType {
    PERCENTAGE, CURRENCY, UNKNOWN
}
