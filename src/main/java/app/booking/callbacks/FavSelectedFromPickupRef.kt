/*
 * Exposes a BookingNavigator's suspending onFavSelectedFromPickup as a no-argument suspend
 * callback bound to that navigator.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import app.navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 because the only parameter in the signature string is the Continuation.
 */
class FavSelectedFromPickupRef(
    receiver: BookingNavigator,
) : FunctionReferenceImpl(1, receiver, BookingNavigator::class.java, "onFavSelectedFromPickup", "onFavSelectedFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() = (this.receiver as BookingNavigator).onFavSelectedFromPickup()
}
