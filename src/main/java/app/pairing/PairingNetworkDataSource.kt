/*
 * Each operation runs one PairingApi call through NetworkClient.call and maps its ApiResult in
 * three ways: Success, HttpError with the parsed error body, and anything else. The fetch and
 * intent calls wrap their results in DataResult. Resend and validate map to their own result
 * types, whose cases follow the error body's code.
 */
package app.pairing

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.DataResult
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody

/**
 * PairingRepository over the API. The code calls tell a wrong code and too many attempts apart by
 * the error code of the server's error body.
 */
class PairingNetworkDataSource(
    private val api: NetworkClient<PairingApi>
) : PairingRepository {

    /**
     * A successful response with no body gives an empty list rather than a failure.
     */
    override suspend fun getPairingInfo(reference: String): DataResult<List<PairingInfo>> =
        when (val result = api.call { api.service.getPairingInfo(reference) }) {
            is ApiResult.Success -> DataResult.Success(result.body.orEmpty())
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch pairing info"))
        }

    /**
     * Unlike getPairingInfo, a null body here is a failure, since there is no empty intent to
     * return.
     */
    override suspend fun confirmPairingInfo(bookingReference: String, fleetId: String): DataResult<PairingIntentResponse> =
        when (val result = api.call {
            api.service.createPairingIntent(CreatePairingIntentRequestBody(bookingReference, fleetId))
        }) {
            is ApiResult.Success -> result.body?.let { DataResult.Success(it) }
                ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to create pairing intent"))
        }

    /**
     * On resend, only the too-many-attempts code is told apart. Any other server error becomes
     * ServiceError, and non-HTTP failures become GenericError.
     */
    override suspend fun resendCode(pairingIntentId: String): ResendCodeResult =
        when (val result = api.call { api.service.sendPairingCode(pairingIntentId) }) {
            is ApiResult.Success -> ResendCodeResult.Success
            is ApiResult.HttpError ->
                if (result.errorBody.code == TOO_MANY_ATTEMPTS) ResendCodeResult.TooManyAttempts
                else ResendCodeResult.ServiceError
            else -> ResendCodeResult.GenericError
        }

    /**
     * Example: a failed response whose body code is PAIRING-INVALID-CODE gives InvalidCode. An
     * error body that cannot be read comes out of NetworkClient as ExceptionError, which gives
     * GenericError.
     */
    override suspend fun validateCode(code: String, pairingIntentId: String): ValidateCodeResult =
        when (val result = api.call {
            api.service.validatePairingIntent(pairingIntentId, ValidatePairingIntentRequestBody(code))
        }) {
            is ApiResult.Success -> ValidateCodeResult.Success
            is ApiResult.HttpError -> when (result.errorBody.code) {
                INVALID_CODE -> ValidateCodeResult.InvalidCode
                TOO_MANY_ATTEMPTS -> ValidateCodeResult.TooManyAttempts
                else -> ValidateCodeResult.ServiceError
            }
            else -> ValidateCodeResult.GenericError
        }

    /**
     * The error body's code field is matched against these values by exact string equality, so any
     * other spelling falls to ServiceError.
     */
    private companion object {
        const val INVALID_CODE = "PAIRING-INVALID-CODE"
        const val TOO_MANY_ATTEMPTS = "PAIRING-TOO-MANY-ATTEMPTS"
    }
}
