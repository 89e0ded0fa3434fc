/*
 * Serves as the booking-fetch error dialog's dismiss callback. It clears the selection
 * synchronously, then runs RetryPairingCoroutine on the main dispatcher in the view model's scope.
 */
package lanroza

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class RetryBookingFetch(private val viewModel: LanroZaViewModelImpl): () -> Unit {
    override fun invoke() {
        viewModel.clearSelection()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            RetryPairingCoroutine(viewModel).invoke()
        }
    }
}
