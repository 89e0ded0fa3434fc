/*
 * Exposes a RideTrackingViewModel's callDriver as a (String) -> EmptyResult function bound to that
 * view model.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import com.belronex.core.result.EmptyResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

class CallDriverRef(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        1,
        receiver,
        RideTrackingViewModel::class.java,
        "callDriver",
        "callDriver(Ljava/lang/String;)Lcom/belronex/core/result/EmptyResult;",
        0,
    ),
    Function1<String, EmptyResult> {
    /**
     * Passes the string through unchanged and hands back whatever EmptyResult callDriver produces;
     * arity 1 is that single String.
     */
    override fun invoke(p0: String): EmptyResult = (receiver as RideTrackingViewModel).callDriver(p0)
}
