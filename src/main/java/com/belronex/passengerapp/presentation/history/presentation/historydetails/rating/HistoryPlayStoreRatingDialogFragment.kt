package com.belronex.passengerapp.presentation.history.presentation.historydetails.rating

import rating.BaseViewModelDialogFragment
import rating.PlayStoreRatingViewModel

/**
 * Dialog fragment bound to PlayStoreRatingViewModel; all behaviour comes from the base class.
 */
class HistoryPlayStoreRatingDialogFragment :
    BaseViewModelDialogFragment<PlayStoreRatingViewModel>(PlayStoreRatingViewModel::class.java)
