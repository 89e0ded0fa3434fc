/*
 * Bound zero-argument reference to callSupport on one RideTrackingViewModel, typed () ->
 * EmptyResult so the returned result stays visible to the caller.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import ride.RideTrackingViewModel
import com.belronex.core.result.EmptyResult
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

class CallSupportRefCopy1(
    receiver: RideTrackingViewModel,
) : FunctionReference(
        0,
        receiver,
        RideTrackingViewModel::class.java,
        "callSupport",
        "callSupport()Lcom/belronex/core/result/EmptyResult;",
        0,
    ),
    Function0<EmptyResult> {
    /**
     * Each invocation calls callSupport again on the same view model.
     */
    override fun invoke(): EmptyResult = (receiver as RideTrackingViewModel).callSupport()
}
