/*
 * Wraps HistoryCoordinator.callSupport as a Function0 returning its EmptyResult, the local alias
 * for ActionResult; no argument is taken, so arity is 0 and invoke returns the call's result
 * directly.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.history.HistoryCoordinator
import app.result.ActionResult as EmptyResult
import kotlin.jvm.internal.FunctionReference

internal class CallSupportRef(
    receiver: HistoryCoordinator,
) : FunctionReference(
    0,
    receiver,
    HistoryCoordinator::class.java,
    "callSupport",
    "callSupport()Lcom/belronex/core/result/EmptyResult;",
    0,
), Function0<EmptyResult> {

    override fun invoke(): EmptyResult {
        return (receiver as HistoryCoordinator).callSupport()
    }
}
