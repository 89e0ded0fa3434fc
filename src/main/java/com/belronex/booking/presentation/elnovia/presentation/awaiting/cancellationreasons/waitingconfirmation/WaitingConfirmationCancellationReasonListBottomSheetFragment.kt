/*
 * Cancellation-reason bottom sheet for the waiting-confirmation step:
 * CancellationReasonBottomSheet with WaitingConfirmationCancellationReasonViewModel passed as its
 * view-model class.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation

import waitingconfirmationcancellation.WaitingConfirmationCancellationReasonViewModel

import cancellationreason.CancellationReasonBottomSheet

class WaitingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<WaitingConfirmationCancellationReasonViewModel>(
        WaitingConfirmationCancellationReasonViewModel::class.java
    )
