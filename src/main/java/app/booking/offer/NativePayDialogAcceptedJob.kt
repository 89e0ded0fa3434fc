/*
 * Handles acceptance of the native pay dialog by tracking the selection and asking the
 * payment-method-details use case to enable a native payment method. On success it stores that
 * method, rebuilds the payment info and publishes it. Success and failure are each tracked.
 */
package app.booking.offer

import app.analytics.events.GooglePayEnabledFailedEvent
import app.analytics.events.GooglePayEnabledSelectedEvent
import app.analytics.events.GooglePayEnabledSucceededEvent
import app.payment.methods.NativePaymentMethod
import app.presentation.common.trackAsync
import app.result.ActionResult

class NativePayDialogAcceptedJob(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.trackAsync(viewModel.analytics, GooglePayEnabledSelectedEvent)
        when (val result = viewModel.paymentMethodDetailsUseCase.execute(NativePaymentMethod())) {
            is ActionResult.RedirectResultSuccess -> {
                viewModel.paymentMethod = NativePaymentMethod()
                // paymentMethod is assigned just before the payment info is rebuilt.
                viewModel.paymentInfo = viewModel.buildPaymentInfo()
                // postValue delivers the value to observers later on the main thread, while the
                // paymentInfo field already holds it.
                viewModel.paymentInfoLive.postValue(viewModel.paymentInfo)
                viewModel.trackAsync(viewModel.analytics, GooglePayEnabledSucceededEvent)
            }
            is ActionResult.RedirectResultFailure -> {
                viewModel.trackAsync(viewModel.analytics, GooglePayEnabledFailedEvent)
            }
        }
    }
}
