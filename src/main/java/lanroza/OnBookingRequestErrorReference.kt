/*
 * Clears the selection synchronously, then runs OnBookingRequestErrorContinuation in a
 * main-dispatcher coroutine that is cancelled along with the view model's scope.
 */
package lanroza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBookingRequestErrorReference(private val viewModel: LanroZaViewModelImpl): () -> Unit {
    override fun invoke() {
        viewModel.clearSelection()

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            OnBookingRequestErrorContinuation(viewModel).invoke()
        }
    }
}
