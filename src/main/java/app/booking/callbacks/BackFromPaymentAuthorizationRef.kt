/*
 * Binds one BookingNavigator so its suspending onBackFromPaymentAuthorizationPressed can be passed
 * around as a suspend () -> Unit callback; the name and descriptor strings must track that
 * method's signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

class BackFromPaymentAuthorizationRef(
    receiver: BookingNavigator,
) : FunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "onBackFromPaymentAuthorizationPressed",
        "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Runs on the caller's coroutine until the handler returns.
     */
    override suspend fun invoke() {
        (receiver as BookingNavigator).onBackFromPaymentAuthorizationPressed()
    }
}
