/*
 * Cancellation-reason bottom sheet for the driver-assignment step: CancellationReasonBottomSheet
 * with AssigningDriverCancellationReasonListViewModel as its view-model type.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.assigningdriver

import app.viewmodel.AssigningDriverCancellationReasonListViewModel

import cancellationreason.CancellationReasonBottomSheet

class AssigningDriverCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<AssigningDriverCancellationReasonListViewModel>(
        AssigningDriverCancellationReasonListViewModel::class.java
    )
