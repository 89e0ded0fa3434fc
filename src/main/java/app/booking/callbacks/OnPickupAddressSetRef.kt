/*
 * Each call launches PickupAddressSetJob on Dispatchers.IO in the delivery view model's scope and
 * returns immediately. The job stops if the view model is cleared.
 */
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.PickupAddressSetJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnPickupAddressSetRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO,
          block = PickupAddressSetJob(receiver))
  }
}
