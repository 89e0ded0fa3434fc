/*
 * A callback that, when invoked, records the Prebook7DaysDialogViewedBooking analytics event
 * through the view model's trackAsync, using the view model's own analytics instance.
 */
package app.booking.offer

import app.analytics.events.Prebook7DaysDialogViewedBooking
import app.presentation.common.trackAsync

/**
 * Tracks the booking validation error dialog shown event.
 */
internal class BookingValidationErrorShownAction(
    private val viewModel: OfferViewModelImpl
) : Callback {
    override fun invoke() {
        viewModel.trackAsync(
            viewModel.analytics,
            Prebook7DaysDialogViewedBooking
        )
    }
}
