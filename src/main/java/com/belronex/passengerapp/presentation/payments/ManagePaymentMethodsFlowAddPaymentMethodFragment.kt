package com.belronex.passengerapp.presentation.payments

import app.viewmodel2.AlternateViewModelFactory
import app.viewmodel2.HiltManagePaymentMethodsFragment

/**
 * The add-card screen of the menu's payment methods; all behaviour comes from the base class.
 */
class ManagePaymentMethodsFlowAddPaymentMethodFragment :
    HiltManagePaymentMethodsFragment<AlternateViewModelFactory>(AlternateViewModelFactory::class.java)
