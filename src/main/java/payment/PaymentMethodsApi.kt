/*
 * Retrofit endpoints under v1/payment/methods, with one suspend call per PaymentMethodDataSource
 * operation.
 */
package payment

import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodsApi{

    @GET("v1/payment/methods")
    suspend fun getPaymentMethods(): Response<List<PaymentMethod>>

    /**
     * Activation and deletion share this id path, differ only in POST versus DELETE, and return no
     * body.
     */
    @POST("v1/payment/methods/{paymentMethodId}")
    suspend fun activatePaymentMethod(@Path("paymentMethodId") paymentMethodId: String): Response<Void>

    @DELETE("v1/payment/methods/{paymentMethodId}")
    suspend fun deletePaymentMethod(@Path("paymentMethodId") paymentMethodId: String): Response<Void>

    /**
     * A POST without an id creates a setup rather than a method.
     */
    @POST("v1/payment/methods")
    suspend fun createPaymentMethodSetup(): Response<PaymentMethodSetupResponse>
}
