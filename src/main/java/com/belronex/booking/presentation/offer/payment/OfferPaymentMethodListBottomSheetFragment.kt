/*
 * Specializes the generic payment method list sheet for the offer flow by binding it to
 * PrebookingViewModel.
 */
package com.belronex.booking.presentation.offer.payment

import app.payment.methods.PaymentMethodListBottomSheet
import app.prebooking.PrebookingViewModel

class OfferPaymentMethodListBottomSheetFragment :
    PaymentMethodListBottomSheet<PrebookingViewModel>(PrebookingViewModel::class.java)
