/*
 * Turns onStepCompleted of a bound StepFlowCoordinator into a suspend () -> Unit; invoke must run
 * inside a coroutine and resumes its caller only after onStepCompleted returns.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.navigation2

import app.steps.StepFlowCoordinator
import kotlin.jvm.internal.FunctionReference

internal class OnStepCompletedRef(
    receiver: StepFlowCoordinator,
) : FunctionReference(
    1,
    receiver,
    StepFlowCoordinator::class.java,
    "onStepCompleted",
    "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend () -> Unit {

    override suspend fun invoke() {
        (receiver as StepFlowCoordinator).onStepCompleted()
    }
}
