/*
 * Singleton dialog event with title and description resources for the promo-code-not-supported
 * error.
 */
package app.di2

import com.m7ride.passengerapp.R

object PromoCodeNotSupportedError : DialogEvent2(
    title = R.string.promo_code_not_supported_error_title,
    description = R.string.promo_code_not_supported_error_description
)
