package app.booking.offer

import androidx.lifecycle.viewModelScope
import app.di2.FlightNumberInvalidError
import app.di2.GenericError
import app.error.DomainError
import app.net.Resource
import app.result.ActionResult
import app.result.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.AppPreferences
import ub.OfferViewModelImpl

/** An airline's two-letter or -digit code (an optional third letter), then the flight's 1 to 4 digits and an optional letter. */
private val FLIGHT_NUMBER = Regex("[A-Z0-9]{2}[A-Z]? ?[0-9]{1,4}[A-Z]?", RegexOption.IGNORE_CASE)

/** The entered flight number, as the offer screen's validator checks it: Success with it when it is one. */
internal fun AppPreferences.validate(flightNumber: String): DataResult<String> =
    if (FLIGHT_NUMBER.matches(flightNumber.trim())) DataResult.Success(flightNumber.trim().uppercase())
    else DataResult.Failure(DomainError("Not a flight number: $flightNumber"))

/**
 * Saves the entered flight number on the booking once [FlightNumberEnteredValidator] takes it; one
 * it refuses is not saved, and the prompt comes again from the refusal's button.
 */
internal suspend fun saveFlightNumberCoroutine(viewModel: OfferViewModelImpl, flightNumber: String?) {
    val entered = flightNumber.orEmpty().trim()
    if (!FlightNumberEnteredValidator(viewModel)(entered)) {
        viewModel.bookingErrorEvent.postValue(Resource(FlightNumberInvalidError {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.requestFlightNumberDialog() }
        }))
        return
    }
    if (viewModel.saveFlightNumberUseCase.save(entered.uppercase()) !is ActionResult.Success) {
        viewModel.bookingErrorEvent.postValue(Resource(GenericError))
    }
}
