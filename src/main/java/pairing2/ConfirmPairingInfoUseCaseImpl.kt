/*
 * Confirms pairing through the repository, with the call wrapped in safeLet over the booking
 * reference and fleet id. A null result from safeLet becomes a Failure about the missing ids.
 */
package pairing2

import api.ApiResult
import app.net.safeLet
import app.result.DataResult
import app.error.DomainError
import app.pairing.PairingRepository

class ConfirmPairingInfoUseCaseImpl(private val pairingRepository: PairingRepository) :
    ConfirmPairingInfoUseCase {

    /**
     * A repository Success wraps its value in ApiResult.Success. Four known service error codes
     * each map to an ApiResult.Error with its own message. Any other code, including a null error
     * or code, gives a generic ApiResult.Failure.
     */
    override suspend fun confirmPairingInfo(bookingReference: String?, fleetId: String?): ApiResult = safeLet(bookingReference, fleetId) { reference, id ->
        when (val result = pairingRepository.confirmPairingInfo(reference, id)) {
            is DataResult.Success -> ApiResult.Success(result.value)
            is DataResult.Failure -> when (result.error?.code) {
                "BOOKING-PAIRING-SERVICE-05" -> ApiResult.Error(DomainError("Booking not found."))
                "BOOKING-PAIRING-SERVICE-14" -> ApiResult.Error(DomainError("Pairing already exists."))
                "BOOKING-PAIRING-SERVICE-19" -> ApiResult.Error(DomainError("Pairing is disabled"))
                "BOOKING-PAIRING-SERVICE-13" -> ApiResult.Error(DomainError("Booking not valid."))
                else -> ApiResult.Failure(DomainError("Failed to confirm pairing info."))
            }
        }
    } ?: ApiResult.Failure(DomainError("Missing booking reference id or fleet id."))
}
