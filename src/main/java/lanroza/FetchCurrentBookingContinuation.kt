/*
 * Runs as a suspend callback for LanroZaViewModelImpl. It asks the view model's pairing repository
 * for the booking status and turns the answer into LiveData posts that the screen observes.
 * Success posts to driverDetails and then to carDetails, both built from the same booking's driver
 * and vehicle. Failure posts only to tripEvents.
 */
package lanroza

import app.di2.GenericDialogErrorEvent
import app.booking.VehicleFormatter
import app.net.Resource
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.boldSpan
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import com.m7ride.passengerapp.R
import pairing.PairingSuggestion
import result.FlightNumberResult

/**
 * Loads the current booking. Success fills the driver card and the banner; a failure shows a
 * generic dialog whose dismissal retries this fetch.
 */
class FetchCurrentBookingContinuation(private val viewModel: LanroZaViewModelImpl): suspend () -> Unit {
    override suspend fun invoke() {
        when (val response = viewModel.pairingRepository.getBookingStatus()) {
            is FlightNumberResult.Success -> {
                val booking = response.booking
                // Driver and vehicle fields are read with safe calls, so a booking without a
                // driver or vehicle yields nulls instead of throwing.
                val driver = booking.driver

                val driverImageUrl = booking.driver?.pictureUrl
                val connectingViaDriverText = viewModel.getString2(R.string.pair_pay_offer_driver_card_paired_input)
                val vehicleDetails = booking.vehicle?.let { vehicle -> VehicleFormatter.format(vehicle, viewModel.getApplication()) }
                val driverName = driver?.name
                // Driver name in bold, followed by the vehicle details when they are known
                val driverAndVehicleDetailsText = driverName?.let {
                    // The bold range runs from 0 up to the name's length, so with the name "Ana"
                    // and vehicle details "Red Civic" the first three characters of the formatted
                    // text are bolded.
                    val boldedFullDetailsText = vehicleDetails?.let { vehicleDetailsText -> viewModel.getFormattedString(R.string.pairing_full_driver_info_format, driverName, vehicleDetailsText).boldSpan(0, driverName.length) }
                    // Without vehicle details only the name is shown, in bold. Without a driver
                    // name the plain vehicle details are used. With neither, the text is null.
                    boldedFullDetailsText ?: driverName.boldSpan(0, driverName.length)
                } ?: vehicleDetails

                viewModel.driverDetails.postValue(
                    PairingDriverDetailsViewModel(
                        driverImageUrl,
                        connectingViaDriverText,
                        driverAndVehicleDetailsText
                    )
                )

                val vehicle = booking.vehicle

                // Each value is visible only when it is non-null and non-empty, so an empty plate
                // string is hidden just like a missing vehicle.
                viewModel.carDetails.postValue(
                    PairingSuggestion(
                        PropertyWithVisibility(
                            vehicle?.plate,
                            !vehicle?.plate.isNullOrEmpty()
                        ),
                        PropertyWithVisibility(
                            driver?.name,
                            !driver?.name.isNullOrEmpty()
                        ),
                        PropertyWithVisibility(
                            vehicle?.make,
                            !vehicle?.make.isNullOrEmpty()
                        ),
                        PropertyWithVisibility(
                            vehicle?.model,
                            !vehicle?.model.isNullOrEmpty()
                        )
                    )
                )
            }
            is FlightNumberResult.Failure,
            -> {
                viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent(onDismiss = RetryBookingFetch(viewModel))))
            }
        }
    }
}
