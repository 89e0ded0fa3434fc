package lanroza

import app.di2.GenericDialogErrorEvent
import app.flight.FlightNumberResult
import app.model.VehicleFormatter
import app.net.Resource
import app.pairing.PairingSuggestion
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.boldSpan
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import com.m7ride.passengerapp.R

/**
 * Loads the current booking. Found fills the driver card and the banner; NotFound and Error both
 * show a generic dialog whose action retries this fetch.
 */
class FetchCurrentBookingContinuation(private val viewModel: LanroZaViewModelImpl): suspend () -> Unit {
    override suspend fun invoke() {
        when (val response = viewModel.pairingRepository.getCurrentBooking()) {
            is FlightNumberResult.Found   -> {
                val booking = response.booking
                val driver = booking.driver

                val driverImageUrl = booking.driver?.imageUrl
                val connectingViaDriverText = getString2(viewModel, R.string.pair_pay_offer_driver_card_paired_input)
                val vehicleDetails = booking.vehicle?.let { vehicle -> VehicleFormatter.format(vehicle, viewModel.getApplication()) }
                // With no driver name the text falls back to the plain vehicle details, and is
                // null when both are missing.
                val driverName = driver?.driverFullName
                // Driver name in bold, followed by the vehicle details when they are known
                val driverAndVehicleDetailsText = driverName?.let {
                    // Bolding covers characters 0 until the name's length, so only a name placed
                    // first in the format string comes out bold.
                    val boldedFullDetailsText = vehicleDetails?.let { vehicleDetailsText -> boldSpan(getFormattedString(viewModel, R.string.pairing_full_driver_info_format, driverName, vehicleDetailsText), 0, driverName.length) }
                    boldedFullDetailsText ?: boldSpan(driverName, 0, driverName.length)
                } ?: vehicleDetails

                viewModel.uiState.postValue(
                    PairingDriverDetails(
                        driverImageUrl,
                        connectingViaDriverText,
                        driverAndVehicleDetailsText
                    )
                )

                val vehicle = booking.vehicle

                // Each banner field is visible only when its value is neither null nor empty. The
                // value itself is passed even when hidden.
                viewModel.bannerLiveData.postValue(
                    PairingSuggestion(
                        PropertyWithVisibility(
                            vehicle?.plate,
                            !vehicle?.plate.isNullOrEmpty()
                        ),
                        PropertyWithVisibility(
                            driver?.driverName,
                            !driver?.driverName.isNullOrEmpty()
                        ),
                        PropertyWithVisibility(
                            vehicle?.vehicleMake,
                            !vehicle?.vehicleMake.isNullOrEmpty()
                        ),
                        PropertyWithVisibility(
                            vehicle?.vehicleModel,
                            !vehicle?.vehicleModel.isNullOrEmpty()
                        )
                    )
                )
            }
            is FlightNumberResult.NotFound,
            is FlightNumberResult.Error,
            -> {
                // No distinction is made between a missing booking and a failed call. Both offer
                // the same retry.
                viewModel.resourceLiveData.postValue(Resource(GenericDialogErrorEvent(action = RetryBookingFetch(viewModel))))
            }
        }
    }
}
