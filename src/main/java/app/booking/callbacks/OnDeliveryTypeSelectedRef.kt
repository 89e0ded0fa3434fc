/*
 * Each call returns at once after launching DeliveryTypeSelectedJob on Dispatchers.IO in the view
 * model's scope. The scope cancels the job when the view model is cleared.
 */
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.DeliveryTypeSelectedJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnDeliveryTypeSelectedRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO,
          block = DeliveryTypeSelectedJob(receiver))
  }
}
