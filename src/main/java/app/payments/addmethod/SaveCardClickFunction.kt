/*
 * On a save click, builds the payment method from the view model's fields on an IO coroutine,
 * validates it and, if valid, adds the card through the card repository. It switches tabs and
 * loaders around that call.
 */
package app.payments.addmethod

import app.di2.AddCardLoader
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.DataResult

class SaveCardClickFunction(
    private val viewModel: AddPaymentMethodViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO){
            val paymentMethod = viewModel.buildPaymentMethod()
            // Invalid details end the coroutine before any loader or tab change.
            if(!viewModel.validateCardDetails(paymentMethod)) return@launch

            viewModel.addressEvents.postValue(Resource(AddCardLoader))
            // The add-card loader and tab 2 are shown while the repository call runs.
            viewModel.selectTab(2)

            when(val addCardResult = viewModel.cardRepository.addCard(paymentMethod)){
                is DataResult.Success ->{
                    // Success only stores the returned method, whose token RedirectSuspendLambda
                    // later reads; the add-card loader is left showing.
                    viewModel.paymentMethod = addCardResult.data
                }
                is DataResult.Failure->{
                    // Failure returns to tab 0, resets the loader and raises a generic error
                    // dialog, like the redirect failure path.
                    viewModel.selectTab(0)
                    viewModel.addressEvents.postValue(Resource(DefaultLoader))
                    viewModel.tripEvents.postValue(
                        Resource(
                            GenericDialogErrorEvent()
                        )
                    )
                }
            }
        }
    }

}
