/*
 * Fetches the fare for one offer and stores it on that offer's item state. It then refreshes the
 * offer list and tracks a fare-viewed event, and ignores a failed fetch.
 */
package app.booking.offer

import app.analytics.events.FareViewedEvent
import app.presentation.common.trackAsync
import offers.model.Offer
import app.result.DataResult

class FetchFareJob(val viewModel: BookingViewModel, private val fareRequest: Offer) {
    suspend operator fun invoke() {
        when (val result = viewModel.analyticsLogger.fetchFare(fareRequest)) {
            is DataResult.Success -> {
                // When the offer has no entry in offerItemStates, the fare is dropped but the list
                // is still refreshed.
                viewModel.offerItemStates[fareRequest]?.domainFare = result.data
                viewModel.updateOfferList()
                viewModel.trackAsync(viewModel.analytics, FareViewedEvent)
            }
            is DataResult.Failure -> Unit
        }
    }
}
