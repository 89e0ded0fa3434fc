package app.payments.addmethod

import app.di2.AddCardLoader
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.util.MiscUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.DataResult

class SaveCardClickFunction(
    private val viewModel: AddPaymentMethodViewModel
) : () -> Unit {
    override fun invoke() {
        MiscUtils.getViewModelScope(viewModel).launch(Dispatchers.IO){
            val paymentMethod = viewModel.buildPaymentMethod()
            // An invalid card returns here, before the loader or tab changes.
            if(!viewModel.validateCard(paymentMethod)) return@launch

            viewModel.loadingState.postValue(Resource(AddCardLoader.instance))
            // The loader and tab 2 are set before the addCard call.
            viewModel.selectTab(2)

            when(val addCardResult = viewModel.cardRepository.addCard(paymentMethod)){
                is DataResult.Success ->{
                    // On success the loader stays, and the stored paymentMethod supplies the token
                    // for redirect processing.
                    viewModel.paymentMethod = addCardResult.data
                }
                is DataResult.Failure->{
                    // Failure restores the first tab and the default loader, then shows the
                    // generic error.
                    viewModel.selectTab(0)
                    viewModel.loadingState.postValue(Resource(DefaultLoader.instance))
                    viewModel.dialogEvents.postValue(
                        Resource(
                            GenericDialogErrorEvent()
                        )
                    )
                }
            }
        }
    }

}
