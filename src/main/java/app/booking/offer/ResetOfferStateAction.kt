/*
 * Each call only tracks a coverage error event and changes no offer state.
 */
package app.booking.offer

import app.analytics.events.CoverageNativeErrorViewed
import app.presentation.common.trackAsync

class ResetOfferStateAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.analytics, CoverageNativeErrorViewed)
    }
}
