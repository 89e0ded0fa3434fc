/*
 * Pairing variant of the shared payment authorization screen. Both overrides read the client
 * secret and payment method id from this fragment's navigation arguments, which the navigating
 * caller must supply.
 */
package com.belronex.booking.presentation.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.PaymentAuthorizationFragment

internal class PairingPaymentAuthorizationFragment :
    PaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {

        override fun getClientSecret() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.clientSecret

        override fun getPaymentMethodId() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.paymentMethodId
    }
