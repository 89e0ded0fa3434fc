/*
 * Shows the booking confirmation screen of the history flow. It passes the booking id from the
 * navigation arguments to its view model and gives the base class the cancel dialog's string
 * resources and the dialog class to use.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.presentation.map.presentation.AppMapSummaryFragment
import com.m7ride.passengerapp.R
import app.history2.HistoryConfirmationFragmentArgs
import app.history2.HiltHistoryConfirmationFragmentBase as HistoryConfirmationFragmentBase
import app.history2.HistoryConfirmationViewModel

class HistoryConfirmationFragment :
    HistoryConfirmationFragmentBase<HistoryConfirmationViewModel>(HistoryConfirmationViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navArgs: HistoryConfirmationFragmentArgs by navArgs()
        // Set before super.onViewCreated so that the base class already has the booking id when it
        // sets up the view.
        viewModel.bookingId = navArgs.bookingId
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getCancelButtonText() = R.string.preBookConfirmation_dialog_text_cancel
    override fun getCancelTitle() = R.string.preBookConfirmation_dialog_title_cancel
    override fun getDialogClass() = AppMapSummaryFragment::class.java

}
