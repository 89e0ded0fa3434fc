/*
 * Declares suspending pairing confirmation for a booking reference and fleet id.
 */
package pairing2

import api.ApiResult

interface ConfirmPairingInfoUseCase {
    suspend fun confirmPairingInfo(bookingReference: String?, fleetId: String?): ApiResult?
}
