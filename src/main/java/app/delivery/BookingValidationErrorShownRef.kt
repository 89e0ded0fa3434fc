/*
 * Invoked as a no-argument callback, hands Prebook7DaysDialogViewedDeliveryForm to trackAsync with
 * the view model's eventTracker.
 */
package app.delivery

import app.analytics.events.Prebook7DaysDialogViewedDeliveryForm
import app.presentation.common.trackAsync

internal class BookingValidationErrorShownRef(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.eventTracker, Prebook7DaysDialogViewedDeliveryForm)
    }
}
