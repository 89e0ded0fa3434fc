package app.di2

import com.m7ride.passengerapp.R

/**
 * The booking's card was declined; the action lets the user pick another payment method.
 */
data class CardErrorDialog(
    override val positiveAction: (() -> Unit)? = null,
) : DialogEvent2(
    subtitleResId = R.string.booking_card_error_title,
    messageResId = R.string.booking_card_error_description,
    buttonResId = R.string.booking_change_payment_method,
)
