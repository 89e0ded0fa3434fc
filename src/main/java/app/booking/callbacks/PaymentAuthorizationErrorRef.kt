/*
 * Exposes a BookingSheetController's onPaymentAuthorizationError, whose signature takes nothing
 * and returns void, as a suspend () -> Unit callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingSheetController
import kotlin.jvm.internal.AdaptedFunctionReference

class PaymentAuthorizationErrorRef(
    receiver: BookingSheetController,
) : AdaptedFunctionReference(1, receiver, BookingSheetController::class.java, "onPaymentAuthorizationError", "onPaymentAuthorizationError()V", 4), suspend () -> Unit {
    /**
     * The target's signature has no Continuation parameter, so invoke runs it straight through
     * without suspending.
     */
    override suspend fun invoke() {
        (this.receiver as BookingSheetController).onPaymentAuthorizationError()
    }
}
