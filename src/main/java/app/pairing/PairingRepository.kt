package app.pairing

import app.result.DataResult
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse

/**
 * Pair & Pay with a ride already under way: find it, pair with it, and prove it with the code
 * the driver gets.
 */
interface PairingRepository {
    suspend fun getPairingInfo(reference: String): DataResult<List<PairingInfo>>
    suspend fun confirmPairingInfo(bookingReference: String, fleetId: String): DataResult<PairingIntentResponse>
    suspend fun resendCode(pairingIntentId: String): ResendCodeResult
    suspend fun validateCode(code: String, pairingIntentId: String): ValidateCodeResult
}
