package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules period error message feedback.
 *
 * @property titleText
 *   An optional title shown in the dialog.
 */
data class TravelRulesPeriodError(
    override val titleText: String?
) : DialogEvent2(
    messageResId = R.string.booking_error_period_rule_description,
)
