package app.di2

import com.m7ride.passengerapp.R

/**
 * The flight number prompt ([RequestFlightNumberEvent]) as the offer screen asks for it: the
 * number entered, the skip button, the prompt shown, a cancel and the prompt's end.
 */
fun RequestFlightNumberDialog(
    flightNumberEnteredCallback: (String?) -> Unit,
    flightNumberSkippedCallback: () -> Unit,
    flightNumberDialogViewedCallback: () -> Unit,
    googlePayNotNowSelectedCallback: () -> Unit,
    onFlightTrackingCheckFailure: () -> Unit
) = RequestFlightNumberEvent(
    flightNumberEnteredCallback, flightNumberSkippedCallback, flightNumberDialogViewedCallback,
    googlePayNotNowSelectedCallback, onFlightTrackingCheckFailure
)

/** A flight number that is not one was refused; its button asks for the number again. */
data class FlightNumberInvalidError(override val positiveAction: (() -> Unit)?) : DialogEvent2(
    subtitleResId = R.string.flight_tracker_title,
    messageResId = R.string.flight_tracker_invalid
)
