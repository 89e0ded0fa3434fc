package app.di2

import com.m7ride.passengerapp.R

/**
 * An error feedback for the case that the user tries to add a promo code that has already expired.
 */
object PromoCodeExpiredError : DialogEvent2(
    title = R.string.promo_code_expired_error_title,
    description = R.string.promo_code_expired_error_description,
)
