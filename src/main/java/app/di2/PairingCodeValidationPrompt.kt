package app.di2

import com.m7ride.passengerapp.R

/**
 * A feedback message about the pairing code validation of the Pair & Pay service.
 */
object PairingCodeValidationPrompt : FeedbackMessage(
    iconResId = R.drawable.ic_check,
    messageResId = R.string.pair_pay_code_validation_input,
)
