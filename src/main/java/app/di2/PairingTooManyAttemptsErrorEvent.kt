package app.di2

import com.m7ride.passengerapp.R

/**
 * A feedback message to indicate that too many pairing code attempts were made.
 */
data class PairingTooManyAttemptsErrorEvent(
    /**
     * Action that will be executed when the message is dismissed.
     */
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent(
    titleResource = R.string.pair_pay_code_too_many_attempts_error_title,
    descriptionResource = R.string.pair_pay_code_too_many_attempts_error_description,
)
