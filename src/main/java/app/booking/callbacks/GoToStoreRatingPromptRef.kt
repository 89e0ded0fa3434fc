/*
 * Turns a BookingNavigator's suspending goToStoreRatingPrompt into a suspend () -> Unit callback
 * bound to that navigator.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReference

class GoToStoreRatingPromptRef(
    receiver: BookingNavigator,
) : FunctionReference(
        1,
        receiver,
        BookingNavigator::class.java,
        "goToStoreRatingPrompt",
        "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    /**
     * Only callable from a coroutine; suspends the caller until goToStoreRatingPrompt completes on
     * the bound navigator.
     */
    override suspend fun invoke() {
        (receiver as BookingNavigator).goToStoreRatingPrompt()
    }
}
