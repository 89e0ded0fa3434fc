/*
 * Each call starts, without waiting, a coroutine on Dispatchers.IO in the view model's scope that
 * runs OrderDeliveryAddressSetAction. Because it runs in that scope, the work is cancelled once
 * the view model is cleared.
 */
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.OrderDeliveryAddressSetAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnDeliveryAddressSetRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO,
          block = OrderDeliveryAddressSetAction(receiver))
  }
}
