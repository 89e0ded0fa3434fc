package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules maximum amount error message feedback.
 *
 * @property titleString
 *   An optional title shown in the dialog.
 */
data class TravelRulesMaxAmountError(
    override val titleString: String?
) : DialogEvent(
    descriptionResource = R.string.booking_error_amount_rule_description,
)
