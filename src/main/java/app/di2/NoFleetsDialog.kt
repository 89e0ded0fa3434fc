package app.di2

import com.m7ride.passengerapp.R

/**
 * No fleet serves the chosen addresses: retry fetches the fleets again, cancel leaves the offer
 * screen.
 */
data class NoFleetsDialog(
    override val positiveAction: (() -> Unit)? = null,
    override val onCancel: (() -> Unit)? = null,
) : DialogEvent2(
    subtitleResId = R.string.booking_no_fleets_title,
    messageResId = R.string.booking_no_fleets_description,
    buttonResId = R.string.booking_no_fleets_retry,
    extraResId = R.string.dialog_button_cancel,
)
