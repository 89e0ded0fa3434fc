/*
 * Shows the shared payment method bottom sheet, backed by the LanroZa payment method view model.
 */
package com.belronex.booking.presentation.pairing.finalization.payment

import app.payment.methods.PaymentMethodListBottomSheet

class LanroZaPaymentMethodListBottomSheetFragment : 
    PaymentMethodListBottomSheet<LanroZaPaymentMethodViewModel>(LanroZaPaymentMethodViewModel::class.java)
