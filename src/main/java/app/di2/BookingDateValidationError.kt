/*
 * Dialog event with fixed pre-booking date-limit texts; only the optional shown callback, null by
 * default, varies between instances.
 */
package app.di2

import com.m7ride.passengerapp.R

public data class BookingDateValidationError(
    override val onShownCallback: (() -> Unit)? = null,
) : DialogEvent2(
    title = R.string.preBook_dialog_title_notAvailable,
    description = R.string.preBook_dialog_text_7dayslimit
)
