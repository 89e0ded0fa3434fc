/*
 * Resolves a payment method from the intent payload through the view model's router. On success it
 * selects that method's id and only then requests the booking. On failure it posts a generic error
 * dialog that has no dismiss callback.
 */
package lanroza

import app.result.DataResult
import app.net.Resource
import app.di2.GenericDialogErrorEvent

class RequestGooglePayPaymentMethodContinuation(private val viewModel: LanroZaViewModelImpl, private val intentPayload: String): suspend () -> Unit {
    override suspend fun invoke() {
        when (val dataResult = viewModel.router.getPaymentMethod(intentPayload)) {
            is DataResult.Success -> {
                viewModel.paymentMethodValidator.selectPaymentMethod(dataResult.value.id)
                viewModel.requestBooking()
            }
            is DataResult.Failure -> viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
