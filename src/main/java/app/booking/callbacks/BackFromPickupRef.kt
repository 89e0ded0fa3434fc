/*
 * Wraps a BookingNavigator as a no-argument suspend function that forwards each call to its
 * onBackFromPickup.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 is the lone Continuation in the signature string.
 */
class BackFromPickupRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(1, receiver, BookingNavigator::class.java, "onBackFromPickup", "onBackFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() = (this.receiver as BookingNavigator).onBackFromPickup()
}
