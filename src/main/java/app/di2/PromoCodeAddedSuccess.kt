package app.di2

import com.m7ride.passengerapp.R

/**
 * A promo code successfully added feedback message.
 */
object PromoCodeAddedSuccess : FeedbackMessage(
    iconResId = R.drawable.ic_check,
    messageResId = R.string.promo_code_addition_success_message,
)
