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
) : DialogEvent2(
    subtitleResId = R.string.pair_pay_code_too_many_attempts_error_title,
    messageResId = R.string.pair_pay_code_too_many_attempts_error_description,
)
