/*
 * Each call launches OnPaymentSelectedContinuation as a coroutine on Dispatchers.IO in the
 * LanroZaViewModelImpl's scope and returns without waiting for it to finish.
 */
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lanroza.OnPaymentSelectedContinuation
import lanroza.LanroZaViewModelImpl

class OnDestinationPaymentSelectedRef(
  private val receiver: LanroZaViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO,
          block = OnPaymentSelectedContinuation(receiver))
  }
}
