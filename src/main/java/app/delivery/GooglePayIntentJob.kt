/*
 * Turns Google Pay payment data into a payment method, then selects it and requests the delivery,
 * or posts a generic error dialog on failure; the job class only forwards its string.
 */
package app.delivery

import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.result.DataResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun DeliveryOrderViewModelImpl.runGooglePayIntentJob(mopPayGwtToken: String) {
    when (val dataResult = analytics.getPaymentMethod(mopPayGwtToken)) {
        is DataResult.Success -> {
            // Selects the resolved method by its id before requestDelivery is called.
            paymentMethodSelector.selectPaymentMethod(dataResult.value.id)
            requestDelivery()
        }
        is DataResult.Failure -> {
            // postValue lets the error event be posted from a background coroutine.
            resourceLiveData.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}

/** Google Pay's payment data came back to the order form (DeliveryOrderFragment.onActivityResult launches this). */
class GooglePayIntentJob(
    private val viewModel: DeliveryOrderViewModelImpl,
    private val paymentDataJson: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runGooglePayIntentJob(paymentDataJson)
}
