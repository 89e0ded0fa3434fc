/*
 * Range checks for amounts and percentages, with upper bounds read once from integer resources at
 * construction.
 */
package app.validation6

import android.content.Context
import com.m7ride.passengerapp.R

class AmountLimits(context: Context) {

    private val maxPercentage: Int = context.resources.getInteger(R.integer.percentage_max_amount)

    private val maxCurrencyAmount: Int = context.resources.getInteger(R.integer.currency_max_amount)


    fun isWithinCurrencyLimit(amount: Double?): Boolean {
        // Null fails; both bounds are inclusive, so with a maximum of 100, 100.0 passes while
        // 100.01 and -0.5 fail.
        return amount != null && amount in 0.0..maxCurrencyAmount.toDouble()
    }

    fun isValidPercentage(percentage: Int?): Boolean {
        return percentage != null && percentage in 0..maxPercentage
    }
}
