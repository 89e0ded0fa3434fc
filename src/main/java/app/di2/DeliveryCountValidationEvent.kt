/*
 * Dialog event with a fixed title and text about the active-bookings limit; callers pass the
 * positive and cancel callbacks, either possibly null.
 */
package app.di2

import com.m7ride.passengerapp.R

data class DeliveryCountValidationEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : DialogEvent2(
    subtitleResId = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageResId = R.string.activeBookingsLimit_dialog_text_goToHistory
)
