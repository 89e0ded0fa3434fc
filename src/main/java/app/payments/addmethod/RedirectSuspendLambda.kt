/*
 * Completes a payment flow that returned through a redirect. It passes the stored payment method's
 * token, the request code and the Intent to the billing repository, then acts on the outcome.
 */
package app.payments.addmethod

import android.content.Intent
import analytics.events.AddPaymentMethodFailedEvent
import analytics.events.AddPaymentMethodSucceededEvent
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.trackEventSuspend
import app.result.ActionResult

class RedirectSuspendLambda(
    private val viewModel: AddPaymentMethodViewModel,
    private val requestCode: Int,
    private val data: Intent?
) {
    suspend fun invokeSuspend() {
        val result =
            viewModel.billingRepository.processRedirect(
                viewModel.paymentMethod?.token,
                requestCode,
                data
            )

        // On success the token is verified, success is tracked, the loader is reset to the default
        // and the screen is dismissed.
        if (result is ActionResult.Success){
            viewModel.verifyAddedPaymentMethod(viewModel.paymentMethod?.token)
            trackEventSuspend(viewModel.analyticsTracker, AddPaymentMethodSucceededEvent)
            viewModel.addressEvents.postValue(Resource(DefaultLoader))
            viewModel.onDismiss()
        } else if (result is ActionResult.Failure){
            // On failure the flow returns to tab 0, tracks the failure, resets the loader and
            // raises a generic error dialog. A result that is neither Success nor Failure does
            // nothing.
            viewModel.selectTab(0)
            trackEventSuspend(viewModel.analyticsTracker, AddPaymentMethodFailedEvent)
            viewModel.addressEvents.postValue(Resource(DefaultLoader))
            viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
