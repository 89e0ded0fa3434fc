/*
 * Wraps a RideTrackingViewModel as a suspend () -> Unit that forwards to
 * goToDriverDetailsCancellationReasons, suspending for as long as that call does.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts only the Continuation shown in the signature string.
 */
class DriverDetailsCancellationReasonsRef(
    receiver: RideTrackingViewModel,
) : FunctionReferenceImpl(1, receiver, RideTrackingViewModel::class.java, "goToDriverDetailsCancellationReasons", "goToDriverDetailsCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {
    override suspend fun invoke() = (this.receiver as RideTrackingViewModel).goToDriverDetailsCancellationReasons()
}
