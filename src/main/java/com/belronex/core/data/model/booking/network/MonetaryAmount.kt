package com.belronex.core.data.model.booking.network

/**
 * An amount of money in the service's currency.
 */
data class MonetaryAmount(val amount: Double)
