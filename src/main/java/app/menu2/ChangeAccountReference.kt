/*
 * Launches the account change on an IO coroutine, then posts an account-switch request to the
 * error stream at once, without waiting for the change.
 */
package app.menu2

import androidx.lifecycle.viewModelScope
import app.net.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeAccountReference(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.changeAccount()
        }
        viewModel.errorLiveData.run { postValue(Resource(AccountSwitchRequest)) }
    }
}
