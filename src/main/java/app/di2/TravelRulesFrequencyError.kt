package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules frequency error message feedback.
 *
 * @property titleText
 *   An optional title shown in the dialog.
 */
data class TravelRulesFrequencyError(
    override val titleText: String?
) : DialogEvent2(
    messageResId = R.string.booking_error_frequency_rule_description,
)
