/*
 * Rating screen for a single history entry that copies the history id from the navigation
 * arguments into the view model before the base fragment builds its view.
 */
package com.belronex.passengerapp.presentation.history.presentation.historydetails.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.rating2.RatingFragment as BaseViewModelFragment
import rating.HistoryRatingArgs
import rating.HistoryRatingViewModel

class HistoryRatingFragment : BaseViewModelFragment<HistoryRatingViewModel>(HistoryRatingViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: HistoryRatingArgs by navArgs()
        viewModel.historyId = args.historyId
        // Called only after historyId is set, so any base setup that reads it finds a value.
        super.onViewCreated(view, savedInstanceState)
    }
}
