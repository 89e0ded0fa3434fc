package app.discount

import app.tips.TipType

/**
 * A discount or tip on a fare: a [percentage] of it or a fixed [amount].
 */
data class DiscountDetails(val type: TipType, val percentage: Double?, val amount: Double?)
