/*
 * Singleton dialog event with title and description resources for the promo-code-expiry prebooking
 * error.
 */
package app.di2

import com.m7ride.passengerapp.R

object PromoCodeExpiryPrebookingError : DialogEvent2(
    title = R.string.promo_code_expiry_prebooking_error_title,
    description = R.string.promo_code_expiry_prebooking_error_description
)
