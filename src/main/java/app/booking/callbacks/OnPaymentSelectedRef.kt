/*
 * Each call starts PaymentSelectedJob as a new coroutine on Dispatchers.IO in the delivery view
 * model's scope. Repeated calls start separate jobs that do not wait for each other.
 */
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.PaymentSelectedJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnPaymentSelectedRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO,
          block = PaymentSelectedJob(receiver))
  }
}
