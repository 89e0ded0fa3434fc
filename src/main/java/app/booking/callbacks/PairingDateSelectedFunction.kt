/*
 * Wraps a DeliveryOrderViewModelImpl as a no-argument callable. invoke calls fetchDate, then
 * launches FetchDateBlock on the main dispatcher and returns Unit without waiting for that
 * coroutine.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // a function reference that is also a typed function
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.delivery.DeliveryOrderViewModelImpl
import delivery.FetchDateBlock
import kotlin.jvm.internal.FunctionReferenceImpl

class PairingDateSelectedFunction(receiver: DeliveryOrderViewModelImpl) : FunctionReferenceImpl(0, receiver, DeliveryOrderViewModelImpl::class.java, "onDateSelected", "onDateSelected()V", 0), () -> Any {
    override fun invoke(): Any {
        with(receiver as DeliveryOrderViewModelImpl) {
            fetchDate()
            // Being in viewModelScope, the coroutine is cancelled when the view model is cleared.
            viewModelScope.launch(Dispatchers.Main, block = FetchDateBlock(this, null))
        }
        return Unit
    }
}
