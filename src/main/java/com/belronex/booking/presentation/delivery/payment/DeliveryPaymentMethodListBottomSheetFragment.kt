/*
 * Binds the delivery payment method sheet to its view model by passing the class to the generic
 * payment list base.
 */
package com.belronex.booking.presentation.delivery.payment

import app.booking.deliverypayment.DeliveryPaymentMethodListViewModel
import app.payment.methods.PaymentMethodListBottomSheet

internal class DeliveryPaymentMethodListBottomSheetFragment :
    PaymentMethodListBottomSheet<DeliveryPaymentMethodListViewModel>(DeliveryPaymentMethodListViewModel::class.java)
