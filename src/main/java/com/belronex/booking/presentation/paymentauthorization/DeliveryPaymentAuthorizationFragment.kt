/*
 * Delivery variant of the shared payment authorization screen. It takes the client secret and
 * payment method id from the delivery navigation arguments' authorization fields.
 */
package com.belronex.booking.presentation.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

internal class DeliveryPaymentAuthorizationFragment :
        PaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class.java){

    override fun getClientSecret() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    /**
     * Like the client secret, this is read from the arguments on every call and fails if none were
     * passed.
     */
    override fun getPaymentMethodId() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
