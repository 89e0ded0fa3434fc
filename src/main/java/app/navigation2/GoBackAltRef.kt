/*
 * Exposes StepFlowCoordinator.goBack as a Function0<Unit>, matching GoBackRef in owner, name and
 * descriptor; invoke forwards straight to the bound coordinator.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.steps.StepFlowCoordinator
import kotlin.jvm.internal.FunctionReference

internal class GoBackAltRef(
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
