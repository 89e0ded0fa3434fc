/*
 * Handles a failed offer load by saving the selected offer's id and resetting that offer through
 * the reset use case on an IO coroutine. A successful reset refreshes the offer list on the main
 * dispatcher, and a failed one posts a generic error dialog event. ETA and vehicle-type events are
 * also tracked.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import app.analytics.events.EtaViewedOnBookingEvent
import app.analytics.events.VehicleTypeUpdated
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.ActionResult

class OnOfferLoadFailed(private val viewModel: BookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.selectedOfferId = viewModel.selectedOffer?.id
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val result = viewModel.resetUseCase.execute(viewModel.selectedOffer)) {
                is ActionResult.RedirectResultSuccess -> {
                    viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.updateOfferList() }
                }
                is ActionResult.RedirectResultFailure -> {
                    viewModel.errorLiveData.postValue(Resource(GenericDialogErrorEvent()))
                }
                else -> Unit
            }
        }
        // These tracking calls run right after the launch and do not wait for the reset to finish.
        viewModel.trackAsync(viewModel.analytics, EtaViewedOnBookingEvent)
        viewModel.trackAsync(viewModel.analytics, VehicleTypeUpdated)
    }
}
