package app.di2

import com.m7ride.passengerapp.R

/**
 * A feedback message to indicate that a payment of the Pair & Pay service failed.
 */
data class PairingPaymentErrorEvent(
    /**
     * Action that will be executed when the message is dismissed.
     */
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent2(
    subtitleResId = R.string.pair_pay_payment_error_title,
    messageResId = R.string.pair_pay_payment_error_description,
)
