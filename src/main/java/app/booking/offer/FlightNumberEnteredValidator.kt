package app.booking.offer

import app.result.DataResult

/**
 * Checks whether an entered flight number is valid.
 */
internal class FlightNumberEnteredValidator(
    private val viewModel: OfferViewModelImpl
) : (String) -> Boolean {
    /**
     * Any failure result makes the number invalid, whatever its reason.
     */
    override fun invoke(flightNumber: String): Boolean =
        viewModel.bookingPreferences.validate(flightNumber).let { result ->
            result is DataResult.Success
        }
}
