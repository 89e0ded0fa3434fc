package app.di2

import com.m7ride.passengerapp.R

/**
 * A travel rules location error message feedback.
 *
 * @property titleString
 *   An optional title shown in the dialog.
 */
data class TravelRulesLocationError(
    override val titleString: String?
) : DialogEvent(
    descriptionResource = R.string.booking_error_location_rule_description,
)
