/*
 * Binds a BookingSheetController so its suspending onPaymentAuthorizationDismissed can be passed
 * as a suspend () -> Unit value; arity 1 is the descriptor's Continuation parameter.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingSheetController
import kotlin.jvm.internal.FunctionReference

class PaymentAuthorizationDismissedRefCopy4(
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
     * The cast holds because the constructor only accepts a BookingSheetController.
     */
    override suspend fun invoke() {
        (receiver as BookingSheetController).onPaymentAuthorizationDismissed()
    }
}
