/*
 * A cancellation-reason bottom sheet for pre-booking confirmation; the empty body leaves
 * everything to CancellationReasonBottomSheet with CancellationReasonListViewModel.
 */
package com.belronex.booking.presentation.confirmation.cancellationreason

import app.confirmation.cancel.CancellationReasonListViewModel
import cancellationreason.CancellationReasonBottomSheet

class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<CancellationReasonListViewModel>(
        CancellationReasonListViewModel::class.java
    )
