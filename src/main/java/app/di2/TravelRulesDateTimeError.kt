/*
 * A dialog event with the date-time rule description and an optional caller-supplied title.
 */
package app.di2

import com.m7ride.passengerapp.R

data class TravelRulesDateTimeError(
    override val titleText: String?
) : DialogEvent2(
    messageResId = R.string.booking_error_date_time_rule_description,
)
