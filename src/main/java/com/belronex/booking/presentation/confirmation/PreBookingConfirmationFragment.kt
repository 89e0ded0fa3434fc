/*
 * A confirmation screen for a pre-booking that customises BaseConfirmationFragment with the map
 * summary as its dialog class and pre-booking strings for the cancel dialog's title and button.
 */
package com.belronex.booking.presentation.confirmation

import app.confirmation.BaseConfirmationFragment
import app.map.MapBaseFragment
import app.map.MapSummaryFragment
import com.m7ride.passengerapp.R

class PreBookingConfirmationFragment :
    BaseConfirmationFragment<PreBookingConfirmationViewModel>(PreBookingConfirmationViewModel::class.java) {

    /**
     * The base class receives a class, not an instance, so it decides when the summary fragment is
     * created.
     */
    override fun getDialogClass(): Class<out MapBaseFragment> {
        return MapSummaryFragment::class.java
    }

    override fun getCancelTitle(): Int {
        return R.string.preBookConfirmation_dialog_title_cancel
    }

    override fun getCancelButtonText(): Int {
        return R.string.preBookConfirmation_dialog_text_cancel
    }
}
