package app.delivery

import app.analytics.events.CoverageDispatchErrorViewedEvent
import app.presentation.common.trackAsync

/**
 * Tracks CoverageDispatchErrorViewedEvent through trackAsync without waiting for it.
 */
private class BookingValidationErrorDialogLambda(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.eventTracker, CoverageDispatchErrorViewedEvent)
    }
}
