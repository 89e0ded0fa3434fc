/*
 * Fixed dialog event using the promo-code invalid error title and description resources.
 */
package app.di2

import com.m7ride.passengerapp.R

object PromoCodeInvalidErrorDialog : DialogEvent2(
    title = R.string.promo_code_invalid_error_title,
    description = R.string.promo_code_invalid_error_description
)
