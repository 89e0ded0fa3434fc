package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules maximum amount error message feedback.
 *
 * @property titleText
 *   An optional title shown in the dialog.
 */
data class TravelRulesMaxAmountError(
    override val titleText: String?
) : DialogEvent2(
    messageResId = R.string.booking_error_amount_rule_description,
)
