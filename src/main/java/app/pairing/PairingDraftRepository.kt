package app.pairing

import app.booking.DomainBooking
import app.booking.model.Driver
import app.booking.submit.CurrentBookingDraft
import app.result.DataResult
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import java.util.concurrent.ConcurrentHashMap

/**
 * The pairing being made, over [pairing]: it remembers the rides found and the intents made for
 * them, and once the driver's code is validated the booking being put together becomes a ride
 * with that driver and vehicle, carrying the pairing code.
 */
class PairingDraftRepository(
    private val pairing: PairingRepository,
    private val draft: CurrentBookingDraft
) : PairingRepository by pairing {

    private val rides = ConcurrentHashMap<String, PairingInfo>()
    private val intents = ConcurrentHashMap<String, String>()

    override suspend fun getPairingInfo(reference: String): DataResult<List<PairingInfo>> =
        pairing.getPairingInfo(reference).also { result ->
            if (result is DataResult.Success) result.data.forEach { ride -> ride.bookingReferenceId?.let { rides[it] = ride } }
        }

    override suspend fun confirmPairingInfo(bookingReference: String, fleetId: String): DataResult<PairingIntentResponse> =
        pairing.confirmPairingInfo(bookingReference, fleetId).also { result ->
            if (result is DataResult.Success) result.data.pairingIntentId?.let { intents[it] = bookingReference }
        }

    override suspend fun validateCode(code: String, pairingIntentId: String): ValidateCodeResult =
        pairing.validateCode(code, pairingIntentId).also { result ->
            if (result is ValidateCodeResult.Success) {
                val ride = intents[pairingIntentId]?.let { rides[it] }
                val booking = (draft.getBooking() as DataResult.Success).data
                draft.handle(booking.copy(
                    pairingCode = code,
                    driver = Driver(name = ride?.driverName, pictureUrl = ride?.driverPhotoUrl),
                    vehicle = ride?.vehiclePlate?.let { DomainBooking.Vehicle(null, null, null, plate = it) }
                ))
            }
        }
}
