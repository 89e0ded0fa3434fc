package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules period error message feedback.
 *
 * @property titleString
 *   An optional title shown in the dialog.
 */
data class TravelRulesPeriodError(
    override val titleString: String?
) : DialogEvent(
    descriptionResource = R.string.booking_error_period_rule_description,
)
