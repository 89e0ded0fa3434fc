/*
 * A no-argument callable that creates a personal account through the view model on an IO coroutine
 * in its scope.
 */
package app.menu2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatePersonalAccountReference(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.createPersonalAccount()
        }
    }
}
