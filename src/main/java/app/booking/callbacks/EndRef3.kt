/*
 * Binds a RideTrackingViewModel so that its suspending end can be passed as a suspend () -> Unit
 * value.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 is the Continuation parameter of end.
 */
class EndRef3(
    receiver: RideTrackingViewModel,
) : FunctionReferenceImpl(1, receiver, RideTrackingViewModel::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() = (this.receiver as RideTrackingViewModel).end()
}
