package com.belronex.passengerapp.presentation.payments

import app.viewmodel2.BaseViewModelFactory
import app.viewmodel2.HiltAddPaymentMethodFragment

/**
 * The add-card screen of the add-payment-method flow; all behaviour comes from the base class.
 */
class AddPaymentMethodFlowAddPaymentMethodFragment :
    HiltAddPaymentMethodFragment<BaseViewModelFactory>(BaseViewModelFactory::class.java)
