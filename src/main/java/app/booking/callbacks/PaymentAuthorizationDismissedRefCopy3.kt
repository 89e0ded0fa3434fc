/*
 * Same method name as the PairingView references, but bound to a BookingSheetController, whose
 * suspending onPaymentAuthorizationDismissed it exposes as a suspend () -> Unit callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class PaymentAuthorizationDismissedRefCopy3(
    receiver: BookingSheetController,
) : FunctionReference(
        1,
        receiver,
        BookingSheetController::class.java,
        "onPaymentAuthorizationDismissed",
        "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Suspends until the controller's handler completes.
     */
    override suspend fun invoke() {
        (receiver as BookingSheetController).onPaymentAuthorizationDismissed()
    }
}
