package app.payment.methods

import app.di2.GenericDialogErrorEvent
import app.net.Resource

/**
 * Completion of the select job: a selection that ended in an error shows the error dialog; a stored
 * one is reported (onPaymentMethodSelected).
 */
class SelectPaymentMethodErrorHandler(private val viewModel: PaymentMethodListViewModel) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        if (error != null) viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent())) else viewModel.onPaymentMethodSelected()
    }
}
