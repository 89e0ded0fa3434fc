/*
 * Dialog event with fixed active-bookings-limit texts; the caller may pass a callback for when it
 * is shown, null by default.
 */
package app.di2

import com.m7ride.passengerapp.R

public data class BookingCountValidationError(
    override val onShownCallback: (() -> Unit)? = null,
) : DialogEvent2(
   title = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
   description = R.string.activeBookingsLimit_dialog_text_goToHistory,
)
