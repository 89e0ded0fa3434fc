/*
 * Talks to Google Pay through a Wallet PaymentsClient, which is built fresh from the current
 * activity on each call and uses the test or production environment depending on the production
 * flag. isReadyToPay asks that client whether cards with the shared auth methods and networks can
 * be used, bridging the Task callback into a suspend result, and getPaymentMethod turns the answer
 * into a DataResult. createPaymentDataRequest builds the full payment sheet request on the main
 * thread and hands it to AutoResolveHelper, so the outcome reaches the activity's result callback
 * rather than coming back as a return value. When no activity or client is available,
 * createPaymentDataRequest silently does nothing and isReadyToPay returns false.
 */
package payment

import app.lifecycle.ActivityContextProvider
import app.logging.AppLogger
import app.util.logTag
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import app.result.DataResult
import app.error.DomainError
import com.belronex.core.data.model.payment.GooglePay
import com.belronex.core.data.model.payment.PaymentMethod
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.ConcurrentModificationException

class GooglePayDataSource(
    private val activityProvider: ActivityContextProvider,
    private val production: Boolean
) {
    /**
     * Returns nothing itself. The activity is looked up here for string resources and again inside
     * createPaymentsClient, and the client is created only after switching to the main thread.
     */
    suspend fun createPaymentDataRequest(tokenizationSpecification: JSONObject) {
        activityProvider.getCurrentActivity()?.let { activity ->
            withContext(Dispatchers.Main) {
                createPaymentsClient()?.let { paymentsClient ->
                    val paymentDataRequestJson = JSONObject().apply {
                        put("apiVersion", 2)
                        put("apiVersionMinor", 0)
                        put("transactionInfo", JSONObject().apply {
                            // The price is a fixed placeholder marked ESTIMATED, meaning the final
                            // charged amount may differ.
                            put("totalPrice", "1.00")
                            put("totalPriceStatus", "ESTIMATED")
                            // Currency and country come from app string resources, so they follow
                            // the activity's resource configuration.
                            put("currencyCode", activity.getString(R.string.currency_iso_code))
                            put("countryCode", activity.getString(R.string.payment_country_code))
                        })
                        put("emailRequired", true)
                        put("allowedPaymentMethods", JSONArray().put(JSONObject().apply {
                            put("type", "CARD")
                            put("parameters", JSONObject().apply {
                                put("allowedAuthMethods", GooglePayConstants.allowedAuthMethods)
                                put("allowedCardNetworks", GooglePayConstants.allowedCardNetworks)
                                if (true) put("billingAddressRequired", true)
                                put("billingAddressParameters", JSONObject().apply {
                                    put("format", "FULL")
                                    put("phoneNumberRequired", true)
                                })
                            })
                            // The caller's tokenization spec is inserted unchanged;
                            // GooglePaymentRepository supplies the one built by Stripe's
                            // GooglePayConfig.
                            put("tokenizationSpecification", tokenizationSpecification)
                        }))
                    }

                    AppLogger.debug(
                        this@GooglePayDataSource.logTag(),
                        "Google Pay Payment Data Request: $paymentDataRequestJson"
                    )

                    // fromJson parses the JSON built above, and loadPaymentData's task is resolved
                    // against the activity so Google Pay can show its sheet there.
                    val request = PaymentDataRequest
                        .fromJson(paymentDataRequestJson.toString())
                    // The result is delivered to the activity under request code 555
                    AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 555)
                }
            }
        }
    }

    /**
     * Succeeds with GooglePay only when isReadyToPay is true; a missing client and a failed
     * readiness task both end in the same Failure.
     */
    suspend fun getPaymentMethod(): DataResult<PaymentMethod> = if (isReadyToPay()) {
        DataResult.Success(GooglePay)
    } else {
        DataResult.Failure(DomainError(message = "Google pay not enabled"))
    }

    /**
     * Builds a new client on every call instead of caching one. Returns null when there is no
     * current activity or when building throws either caught exception, and logs a generic error
     * in both cases.
     */
    private fun createPaymentsClient(): PaymentsClient? {
        val environmentConstant = if(production)  WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        val client = activityProvider.getCurrentActivity()?.let { activity ->
            try {
                Wallet.getPaymentsClient(activity,
                    Wallet.WalletOptions.Builder()
                        .setEnvironment(environmentConstant)
                        .build())
            } catch (iae: IllegalArgumentException) {
                AppLogger.error(logTag(), "Error getting Payments Client", iae)
                null
            } catch (cme: ConcurrentModificationException) {
                AppLogger.error(logTag(), "Error getting Payments Client", cme)
                null
            }
        }
        if (client == null) {
            AppLogger.error(logTag(), "Error getting Payments Client")
        }
        return client
    }

    suspend fun isReadyToPay(): Boolean {
        val client = createPaymentsClient() ?: return false
        val isReadyToPayJson = JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
            put("allowedPaymentMethods", JSONArray().put(JSONObject().apply {
                put("type", "CARD")
                put("parameters", JSONObject().apply {
                    put("allowedAuthMethods", GooglePayConstants.allowedAuthMethods)
                    put("allowedCardNetworks", GooglePayConstants.allowedCardNetworks)
                })
            }))
            put("existingPaymentMethodRequired", true)
        }

        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        // Suspends until the listener resumes the coroutine; a failed task becomes false instead
        // of an exception, so callers never see the underlying error.
        return suspendCoroutine { continuation ->
            client.isReadyToPay(request).addOnCompleteListener(
                ReadyToPayListener(continuation))
        }
    }

    /**
     * Resumes the waiting coroutine with the task's Boolean on success and false otherwise, once
     * per completion.
     */
    class ReadyToPayListener(private val continuation: Continuation<Boolean>) :
        OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resume(false)
            }
        }
    }
}
