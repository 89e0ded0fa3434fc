package app.payment.methods

import app.di2.GenericDialogErrorEvent
import app.net.Resource
import kotlinx.coroutines.CancellationException

/**
 * Runs when the selection job ends: a finished selection reports back through
 * onPaymentMethodSelected, a failure shows the generic error, and a cancellation does nothing.
 */
class SelectPaymentMethodErrorHandler(private val viewModel: PaymentMethodListViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> viewModel.onPaymentMethodSelected()
            is CancellationException -> Unit
            else -> viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
