package app.delivery

import app.analytics.events.CoverageDispatchErrorViewed
import app.presentation.common.trackAsync

/**
 * Tracks CoverageDispatchErrorViewed through trackAsync without waiting for it.
 */
internal class BookingValidationErrorDialogLambda(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.eventTracker, CoverageDispatchErrorViewed)
    }
}
