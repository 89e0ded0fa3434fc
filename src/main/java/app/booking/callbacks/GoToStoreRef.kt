/*
 * Binds a BookingNavigator so its suspending goToStore can be passed as a suspend () -> Unit
 * value; arity 1 is the Continuation, not a caller argument.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

class GoToStoreRef(
    receiver: BookingNavigator,
) : FunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "goToStore",
        "goToStore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingNavigator).goToStore()
    }
}
