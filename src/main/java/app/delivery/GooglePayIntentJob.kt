package app.delivery

import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.result.DataResult

private suspend fun DeliveryOrderViewModelImpl.runGooglePayIntentJob(mopPayGwtToken: String) {
    when (val dataResult = analytics.fetchPaymentMethod(mopPayGwtToken)) {
        is DataResult.Success -> {
            // The method is selected before requestDelivery starts, because the calls run in
            // sequence.
            paymentMethodSelector.select(dataResult.value)
            requestDelivery()
        }
        is DataResult.Failure -> {
            // Any failure shows the generic dialog. Nothing is selected and no request is sent.
            resourceLiveData.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
