/*
 * Play Store rating dialog: RatingDialogFragment with PlayStoreRatingViewModel as its view-model
 * class.
 */
package com.belronex.booking.presentation.rating

import app.rating2.PlayStoreRatingViewModel

import app.rating2.RatingDialogFragment

class BookingPlayStoreRatingDialogFragment : RatingDialogFragment<PlayStoreRatingViewModel>(
    PlayStoreRatingViewModel::class.java,
)
