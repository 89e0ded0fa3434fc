package app.booking.callbacks

import app.booking.flow.BookingSheetController
import ys.a_2

class PaymentAuthorizationErrorRef(
    receiver: BookingSheetController,
) : a_2(1, receiver, BookingSheetController::class.java, "onPaymentAuthorizationError", "onPaymentAuthorizationError()V", 4), suspend () -> Unit {
    /**
     * Casts the stored receiver back to BookingSheetController, then forwards the error callback.
     */
    override suspend fun invoke() {
        (this.c as BookingSheetController).onPaymentAuthorizationError()
    }
}
