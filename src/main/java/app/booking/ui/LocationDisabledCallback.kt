/*
 * Callback that runs locationDisabledAction on the IO dispatcher in viewModelScope, so the work is
 * cancelled along with that scope.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationDisabledCallback(private val receiver: BookingViewModel) : () -> Unit {
	override fun invoke() {
		receiver.viewModelScope.launch(Dispatchers.IO) {
			locationDisabledAction(receiver)
		}
	}
}
