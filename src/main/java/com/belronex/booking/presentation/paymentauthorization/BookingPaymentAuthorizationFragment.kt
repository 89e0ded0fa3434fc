/*
 * Booking variant of the shared payment authorization screen, using the booking authorization view
 * model.
 */
package com.belronex.booking.presentation.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import app.paymentauthorization.BookingPaymentAuthorizationViewModel
import app.paymentauthorization.PaymentAuthorizationFragment

internal class BookingPaymentAuthorizationFragment :
    PaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(BookingPaymentAuthorizationViewModel::class.java){

    /**
     * navArgs reads the fragment's arguments bundle, so calling this before arguments are set
     * throws.
     */
    override fun getClientSecret() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret

    override fun getPaymentMethodId() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
