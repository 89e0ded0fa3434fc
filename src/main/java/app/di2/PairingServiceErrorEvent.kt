package app.di2

import com.m7ride.passengerapp.R

/**
 * A feedback message to indicate that the P&P service is not available.
 */
data class PairingServiceErrorEvent(
    /**
     * Action that will be executed when the message is dismissed.
     */
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent2(
    subtitleResId = R.string.pair_pay_service_error_title,
    messageResId = R.string.pair_pay_service_error_description,
)
