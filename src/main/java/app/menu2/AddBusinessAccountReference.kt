/*
 * A no-argument callable that, on an IO coroutine in the menu view model's scope, records the
 * business-account-creation choice, starts a business login and hands its result to the view
 * model.
 */
package app.menu2

import analytics.events.CreateBusinessAccountSelectedEvent
import androidx.lifecycle.viewModelScope
import app.account.AccountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBusinessAccountReference(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.navigator.track(CreateBusinessAccountSelectedEvent)
            viewModel.loginUseCase.login(AccountType.BUSINESS).also { result ->
                viewModel.onLoadResult(result)
            }
        }
    }
}
