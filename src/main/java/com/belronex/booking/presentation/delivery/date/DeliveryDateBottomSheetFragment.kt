/*
 * Binds the delivery date dialog to DeliveryDateViewModel by passing its class to the generic
 * DateDialogFragment base.
 */
package com.belronex.booking.presentation.delivery.date

import app.booking.deliverydate.DeliveryDateViewModel
import booking3.DateDialogFragment

internal class DeliveryDateBottomSheetFragment : DateDialogFragment<DeliveryDateViewModel>(DeliveryDateViewModel::class.java)
