package app.di2

import com.m7ride.passengerapp.R

/**
 * Shared event that sets only title and description resources, leaving other parameters defaulted.
 */
object PromoCodeInvalidErrorDialog : DialogEvent2(
    titleResId = R.string.promo_code_invalid_error_title,
    descriptionResId = R.string.promo_code_invalid_error_description
)
