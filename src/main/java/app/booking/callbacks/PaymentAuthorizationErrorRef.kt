package app.booking.callbacks

import app.booking.flow.BookingSheetController
import kotlin.jvm.internal.AdaptedFunctionReference

class PaymentAuthorizationErrorRef(
    receiver: BookingSheetController,
) : AdaptedFunctionReference(1, receiver, BookingSheetController::class.java, "onPaymentAuthorizationError", "onPaymentAuthorizationError()V", 4), suspend () -> Unit {
    /**
     * Casts the stored receiver back to BookingSheetController, then forwards the error callback.
     */
    override suspend fun invoke() {
        (this.receiver as BookingSheetController).onPaymentAuthorizationError()
    }
}
