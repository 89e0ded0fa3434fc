package app.delivery

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until updateScheduleConfig returns. Being private, it is callable only within this
 * file.
 */
private suspend fun DeliveryOrderViewModelImpl.updateScheduleConfigContinuation() {
    updateScheduleConfig()
}

/** The date sheet saved a date: the form shows it. */
class UpdateScheduleConfigContinuation(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateScheduleConfigContinuation()
}
