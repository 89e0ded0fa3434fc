/*
 * Switches the signed-in account: it records which kind of account was picked, ends the current
 * session for the requested account, then branches on the logout outcome. An empty result posts an
 * AccountSwitchedEvent and refreshes, an idle result starts a fresh login for the matching account
 * kind, and an error posts a generic error dialog. SwitchAccountCoroutine wraps this as a
 * suspending block run under NonCancellable.
 */
package app.menu2

import accounts.AccountType
import account.AccountModel
import analytics.events.BusinessAccountSelectedEvent
import analytics.events.PersonalAccountSelectedEvent
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.trackEventSuspend
import fare.result.FareResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun switchAccountCoroutine(viewModel: MenuViewModel, request: AccountModel) {
    trackEventSuspend(
        viewModel.navigator,
        when (request.type) {
            AccountType.PERSONAL -> PersonalAccountSelectedEvent
            // Both business kinds share one analytics event.
            AccountType.LEGACY_BUSINESS, AccountType.BUSINESS_SOLUTION -> BusinessAccountSelectedEvent
        }
    )
    when (viewModel.tokenStore.logout(request)) {
        is FareResult.Empty -> {
            // postValue can be called from any thread; observers get the value later on the main
            // thread.
            viewModel.eventLiveData.postValue(
                Resource(
                    AccountSwitchedEvent(
                        request.type
                    )
                )
            )
            viewModel.refresh()
        }

        is FareResult.Idle -> {
            // Converts to the login's AccountType enum, folding both business kinds into BUSINESS.
            val accountType = when (request.type) {
                AccountType.PERSONAL -> app.account.AccountType.PERSONAL
                AccountType.LEGACY_BUSINESS, AccountType.BUSINESS_SOLUTION -> app.account.AccountType.BUSINESS
            }
            viewModel.onLoadResult(viewModel.loginUseCase.login(accountType))
        }

        is FareResult.Error -> viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent()))
    }
}

/**
 * The account switch as a coroutine block, launched by the account switcher's click handler in the
 * view model's scope.
 */
class SwitchAccountCoroutine(
    private val account: AccountModel,
    private val viewModel: MenuViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /** Not cancelled with the sheet's view model: once the session is left, the sign-in must follow. */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(NonCancellable) { switchAccountCoroutine(viewModel, account) }
    }
}
