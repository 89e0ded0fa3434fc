/*
 * Binds a BookingNavigator, not a view model, so that navigator's suspending end can be passed as
 * a suspend () -> Unit callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

class EndRefCopy5(
    receiver: BookingNavigator,
) : FunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "end",
        "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Suspends until the navigator's end completes.
     */
    override suspend fun invoke() {
        (receiver as BookingNavigator).end()
    }
}
