/*
 * Binds the Play Store rating dialog base fragment to PlayStoreRatingViewModel, adding no
 * behaviour of its own.
 */
package com.belronex.passengerapp.presentation.history.presentation.historydetails.rating

import app.rating2.RatingDialogFragment as BaseViewModelDialogFragment
import app.rating2.PlayStoreRatingViewModel

class HistoryPlayStoreRatingDialogFragment :
    BaseViewModelDialogFragment<PlayStoreRatingViewModel>(PlayStoreRatingViewModel::class.java)
