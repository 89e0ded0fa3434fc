package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules frequency error message feedback.
 *
 * @property titleString
 *   An optional title shown in the dialog.
 */
data class TravelRulesFrequencyError(
    override val titleString: String?
) : DialogEvent(
    descriptionResource = R.string.booking_error_frequency_rule_description,
)
