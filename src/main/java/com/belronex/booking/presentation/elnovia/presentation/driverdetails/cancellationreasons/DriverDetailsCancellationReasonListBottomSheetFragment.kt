/*
 * Cancellation-reason bottom sheet for the driver-details step: CancellationReasonBottomSheet with
 * DriverDetailsCancellationReasonViewModel as its view-model type.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails.cancellationreasons

import driverdetailscancellation.DriverDetailsCancellationReasonViewModel

import cancellationreason.CancellationReasonBottomSheet

class DriverDetailsCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<DriverDetailsCancellationReasonViewModel>(
        DriverDetailsCancellationReasonViewModel::class.java
    )
