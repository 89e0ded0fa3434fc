/*
 * Turns the bound StepFlowCoordinator's goBack into a zero-argument Function0<Unit>; arity 0 and
 * the "()V" descriptor both describe that no-argument, no-result call.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.steps.StepFlowCoordinator
import kotlin.jvm.internal.FunctionReference

internal class GoBackRef(
    receiver: StepFlowCoordinator,
) : FunctionReference(
    0,
    receiver,
    StepFlowCoordinator::class.java,
    "goBack",
    "goBack()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        (receiver as StepFlowCoordinator).goBack()
    }
}
