package com.belronex.booking.presentation.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

class DeliveryPaymentAuthorizationFragment :
        PaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class){

    /**
     * Same pattern as the booking and pairing screens, but read from
     * DeliveryPaymentAuthorizationFragmentArgs, so the delivery graph must supply both arguments.
     */
    override fun getClientSecret() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.clientSecret

    override fun getPaymentMethodId() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.paymentMethodId
}
