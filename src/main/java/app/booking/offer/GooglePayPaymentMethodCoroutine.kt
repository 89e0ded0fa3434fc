/*
 * Turns a Google Pay payment token into a payment method through the Stripe repository and, on
 * success, validates it and then sends the booking request.
 */
package app.booking.offer

import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.result.DataResult
import ub.OfferViewModelImpl

/**
 * Processes Google Pay payment method from intent data.
 */
internal suspend fun OfferViewModelImpl.requestGooglePayPaymentMethodFromIntent(paymentToken: String) {
    when (val result = stripeRepository.getPaymentMethod(paymentToken)) {
        is DataResult.Success -> {
            val paymentMethod = result.value
            validatePaymentMethod.execute(paymentMethod)
            // This runs only after validatePaymentMethod.execute has returned for this payment
            // method.
            sendBookingRequest()
        }

        is DataResult.Failure -> {
            // A failed lookup skips validation and booking and only posts a generic error dialog
            // event.
            bookingEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
