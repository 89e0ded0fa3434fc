package app.steps

/**
 * Navigation of a flow made of steps: the current step is done, or the user goes back a step.
 */
interface StepFlowCoordinator {
    suspend fun onStepCompleted()
    fun goBack()
}
