/*
 * When invoked, this callback sends the Prebook7DaysDialogViewedBooking event to the view model's
 * analytics through trackAsync and changes no other state.
 */
package app.booking.offer

import app.analytics.events.Prebook7DaysDialogViewedBooking
import app.presentation.common.trackAsync

/**
 * Tracks the booking validation error dialog shown event.
 */
internal class BookingValidationErrorShownCallback(
    private val viewModel: OfferViewModelImpl
) : Callback {
    override fun invoke() {
        viewModel.trackAsync(
            viewModel.analytics,
            Prebook7DaysDialogViewedBooking
        )
    }
}
