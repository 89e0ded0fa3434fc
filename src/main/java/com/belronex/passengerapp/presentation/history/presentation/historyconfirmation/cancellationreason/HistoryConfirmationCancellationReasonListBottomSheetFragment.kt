/*
 * Declares the history flow's cancellation reason bottom sheet, reusing the base bottom sheet
 * unchanged with CancellationReasonListViewModel as its view model type.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason

import cancellationreason.CancellationReasonBottomSheet as CancellationReasonListBottomSheetBase
import app.confirmation.cancel.CancellationReasonListViewModel

class HistoryConfirmationCancellationReasonListBottomSheetFragment
    : CancellationReasonListBottomSheetBase<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java)
