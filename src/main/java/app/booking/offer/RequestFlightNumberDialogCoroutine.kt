/*
 * Decides whether to show the flight number dialog. When the fleet-feature check succeeds with
 * true, it posts a dialog event whose callbacks track analytics and save an entered number. When
 * the check returns false or fails, it requests the on-load dialogs instead. The dialog's
 * check-failure callback leads to those same on-load dialogs.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import app.analytics.events.FlightTrackerSkipSelectedEvent
import app.analytics.events.FlightTrackerSubmitSelectedEvent
import app.analytics.events.FlightTrackerViewedEvent
import app.di2.RequestFlightNumberDialog
import app.net.Resource
import app.presentation.common.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.DataResult

/**
 * Requests the flight number dialog, or the on-load dialogs if the feature is disabled.
 */
internal suspend fun OfferViewModelImpl.requestFlightNumberDialog() {
    // A Failure is treated as false, so the dialog is skipped and the on-load dialogs follow.
    val isFleetFeature = when (val result = isFleetFeatureEnabled.execute()) {
        is DataResult.Success -> result.value
        is DataResult.Failure -> false
    }
    if (isFleetFeature) {
        val event = RequestFlightNumberDialog(
            flightNumberEnteredCallback = { flightNumber ->
                trackAsync(analytics, FlightTrackerSubmitSelectedEvent)
                viewModelScope.launch(Dispatchers.IO) {
                    // The submit event is tracked first, and then saving runs on the IO dispatcher
                    // in viewModelScope with the entered number.
                    saveFlightNumberCoroutine(this@requestFlightNumberDialog, flightNumber)
                }
            },
            flightNumberSkippedCallback = {
                trackAsync(analytics, FlightTrackerSkipSelectedEvent)
            },
            flightNumberDialogViewedCallback = {
                trackAsync(analytics, FlightTrackerViewedEvent)
            },
            googlePayNotNowSelectedCallback = {
                trackAsync(analytics, FlightTrackerSkipSelectedEvent)
            },
            onFlightTrackingCheckFailure = { requestOnLoadDialogs() }
        )

        // Unlike the native pay prompt, this dialog goes out on bookingErrorEvent, wrapped in a
        // Resource.
        bookingErrorEvent.postValue(Resource(event))
    } else {
        requestOnLoadDialogs()
    }
}
