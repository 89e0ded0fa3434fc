package app.di2

import com.m7ride.passengerapp.R

/**
 * The booking's payment was declined; the action lets the user pick another payment method.
 */
data class PaymentErrorDialog(
    override val positiveAction: (() -> Unit)? = null,
) : DialogEvent2(
    subtitleResId = R.string.booking_payment_error_title,
    messageResId = R.string.booking_payment_error_description,
    buttonResId = R.string.booking_change_payment_method,
)
