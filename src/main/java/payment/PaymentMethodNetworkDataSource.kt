package payment

import app.error.DomainError
import app.error.toDomainError
import app.net.ApiResult
import app.net.NetworkClient
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse

/**
 * PaymentMethodDataSource over the API: HTTP errors carry the server's error body, anything else
 * becomes a network error.
 */
class PaymentMethodNetworkDataSource(
    private val api: NetworkClient<PaymentMethodsApi>
) : PaymentMethodDataSource {

    /**
     * A successful call with a null body gives an empty list, not a failure.
     */
    override suspend fun getPaymentMethods(): DataResult<List<PaymentMethod>> =
        when (val result = api.call { api.service.getPaymentMethods() }) {
            is ApiResult.Success -> DataResult.Success(result.body.orEmpty())
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to fetch payment methods"))
        }

    override suspend fun activatePaymentMethod(paymentMethodId: String): ActionResult =
        toActionResult(api.call { api.service.activatePaymentMethod(paymentMethodId) }, "activate")

    override suspend fun deletePaymentMethod(paymentMethodId: String): ActionResult =
        toActionResult(api.call { api.service.deletePaymentMethod(paymentMethodId) }, "delete")

    /**
     * Unlike the list call, a null body here is a Failure, since there is no setup response to
     * return.
     */
    override suspend fun createPaymentMethodSetup(): DataResult<PaymentMethodSetupResponse> =
        when (val result = api.call { api.service.createPaymentMethodSetup() }) {
            is ApiResult.Success -> result.body?.let { DataResult.Success(it) }
                ?: DataResult.Failure(DomainError("network error - unexpected null response body"))
            is ApiResult.HttpError -> DataResult.Failure(result.errorBody.toDomainError())
            else -> DataResult.Failure(DomainError("network error - unable to set up payment method"))
        }

    /**
     * The action fills the network error text; for example, "delete" gives "network error - unable
     * to delete payment method".
     */
    private fun toActionResult(result: ApiResult<Void?>, action: String): ActionResult = when (result) {
        is ApiResult.Success -> ActionResult.Success
        is ApiResult.HttpError -> ActionResult.Failure(result.errorBody.toDomainError())
        else -> ActionResult.Failure(DomainError("network error - unable to $action payment method"))
    }
}
