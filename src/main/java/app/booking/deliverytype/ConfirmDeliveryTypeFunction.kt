package app.booking.deliverytype

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmDeliveryTypeFunction(private val viewModel: DeliveryTypeListViewModel) : () -> Unit {
    override fun invoke() {
        val deliveryType = viewModel.selectedDeliveryType
        // With no selection nothing is launched, so neither onConfirmed nor onClose runs and the
        // screen stays open.
        if (deliveryType != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.selectDeliveryTypeUseCase.execute(deliveryType)
            }.invokeOnCompletion(ConfirmFailureHandler(viewModel))
        }
    }
}
