package com.belronex.booking.presentation.offer.date

import booking3.DateDialogFragment
import prebook.PreBookDateTimePickerViewModel

/**
 * Behaviour is inherited; this only binds DateDialogFragment to the offer screen's pre-booking
 * date picker.
 */
internal class OfferDateBottomSheetFragment :
    DateDialogFragment<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
