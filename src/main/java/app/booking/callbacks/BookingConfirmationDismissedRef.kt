/*
 * Turns a BookingNavigator's suspending onBookingConfirmationDismissed into a suspend () -> Unit
 * callback bound to that instance.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

class BookingConfirmationDismissedRef(
    receiver: BookingNavigator,
) : FunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "onBookingConfirmationDismissed",
        "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Each call forwards to the same bound navigator and suspends as long as the handler does.
     */
    override suspend fun invoke() {
        (receiver as BookingNavigator).onBookingConfirmationDismissed()
    }
}
