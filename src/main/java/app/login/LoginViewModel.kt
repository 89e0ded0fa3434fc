package app.login

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountType
import analytics.AnalyticsTracker
import app.analytics.events.BusinessLoginTracking
import app.analytics.events.LoginScreenTracking
import app.analytics.events.SessionExpiredTracking
import login.LoginUseCase
import login.LoginResult
import customer.Customer
import app.di2.GenericDialogErrorEvent
import app.di2.SessionExpiredError
import app.features.CashOnlyUseCase
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.presentation.common.trackEventSuspend
import app.result.DataResult
import data.DataRepository
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.models.PrimaryButtonModel

class LoginViewModel(
    application: Application,
    private val loginRepository: LoginUseCase,
    private val loginAction: suspend () -> Unit,
    private val isBusinessEnabledFlag: CashOnlyUseCase<Boolean>,
    private val isPersonalEnabledFlag: CashOnlyUseCase<Boolean>,
    private val sessionProvider: DataRepository,
    private val navigator: AnalyticsTracker
) : TabsViewModel(application) {

    /**
     * These flags feed only the two mediator button models below; a flag that was never set reads
     * as not loading and enabled.
     */
    private val isGetStartedLoading = MutableLiveData<Boolean>()
    private val isGetStartedEnabled = MutableLiveData<Boolean>()
    private val isBusinessLoading = MutableLiveData<Boolean>()
    private val isBusinessEnabled = MutableLiveData<Boolean>()

    /**
     * Set to true only after an intent-based login succeeds and loginAction has returned, as a
     * signal for the screen.
     */
    val eventState = MutableLiveData<Resource<Boolean>>()

    /**
     * Becomes true once refreshLoginData has posted both enable flags.
     */
    val isContent = MutableLiveData<Boolean>()
    val welcomeTitle = MutableLiveData<String>()
    val welcomeSubtitle = MutableLiveData<String>()
    val copyright = MutableLiveData<String>()
    val personalButtons: MediatorLiveData<PrimaryButtonModel>
    val businessButtons: MediatorLiveData<PrimaryButtonModel>

    /**
     * Each mediator rebuilds the whole button model when either of its two flags changes, so
     * observers always get a fresh snapshot. For example, posting isBusinessLoading true yields a
     * business model with isLoading true and isEnabled taken from the last enabled value, or true
     * if none was posted.
     */
    init {
        personalButtons = MediatorLiveData<PrimaryButtonModel>().apply {
            addSource(isGetStartedEnabled) {
                value = personalLoginButton()
            }
            addSource(isGetStartedLoading) {
                value = personalLoginButton()
            }
        }
        businessButtons = MediatorLiveData<PrimaryButtonModel>().apply {
            addSource(isBusinessEnabled) {
                value = businessLoginButton()
            }
            addSource(isBusinessLoading) {
                value = businessLoginButton()
            }
        }
    }

    /**
     * Flag values are read when the model is built. The onClick starts the personal login on a
     * background dispatcher, which is why every flag in this class is updated with postValue.
     */
    private fun personalLoginButton(): PrimaryButtonModel {
        return PrimaryButtonModel(
            title = getString2(R.string.welcome_screen_button_getStarted),
            isLoading = isGetStartedLoading.value ?: false,
            isEnabled = isGetStartedEnabled.value ?: true,
            onClick = {
                viewModelScope.launch(Dispatchers.Default) {
                    personalLoginCoroutine(viewModel = this@LoginViewModel)
                }
            }
        )
    }

    private fun businessLoginButton(): PrimaryButtonModel {
        return PrimaryButtonModel(
            title = getString2(R.string.welcome_screen_button_business),
            isLoading = isBusinessLoading.value ?: false,
            isEnabled = isBusinessEnabled.value ?: true,
            onClick = {
                viewModelScope.launch(Dispatchers.Default) {
                    // The click is tracked first, then the spinner is set before the suspending
                    // login call, so the button shows loading while the request runs.
                    trackEventSuspend(navigator, BusinessLoginTracking.CLICK)
                    isBusinessLoading.postValue(true)
                    Companion.handleLoginResult(
                        viewModel = this@LoginViewModel,
                        result = loginRepository.login(
                            accountType = AccountType.BUSINESS
                        )
                    )
                }
            }
        )
    }

    override fun onEnter() {
        val mPassenger = getString2(R.string.app_name)
        welcomeTitle.postValue(getFormattedString(R.string.welcome_screen_title, mPassenger))

        welcomeSubtitle.postValue(
            getString2(
                R.string.login_splash_subtitle
            )
        )

        copyright.postValue(
            getString2(
                R.string.copyright
            )
        )
        // A Business customer is logged in again with its stored login params. A SessionExpired
        // customer gets a dialog event whose callback tracks that it was shown. Any other
        // customer, or a lookup that is not Success, does nothing.
        when (val customer = sessionProvider.currentCustomer()) {
            is DataResult.Success -> {
                when (customer.data) {
                    is Customer.Business -> {
                        viewModelScope.launch(Dispatchers.Default) {
                            isBusinessLoading.postValue(true)
                            val loginResult =
                                loginRepository.login(AccountType.BUSINESS, customer.data.loginParams)
                            Companion.handleLoginResult(viewModel = this@LoginViewModel, result = loginResult)
                        }
                    }
                    is Customer.SessionExpired -> {
                        tripEvents.postValue(Resource(SessionExpiredError {
                            trackAsync(navigator, SessionExpiredTracking.SHOWN)
                        }))
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Flag loading runs in the background while view tracking and selecting tab 0 happen at once,
     * so the content can appear after the tab is already selected.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            refreshLoginData(this@LoginViewModel)
        }

        trackAsync(navigator, LoginScreenTracking.VIEWED)

        selectTab(0)
    }

    /** Completes the sign-in redirect (request code 444); a signed-in user moves on. */
    suspend fun handleActivityResult(data: Intent?) {
        val result = loginRepository.loginWithIntent(data)
        Companion.handleLoginResult(viewModel = this, result = result)
        // loginAction is awaited before eventState is posted, so observers see true only after it
        // finishes; a failed result was already handled by the line above.
        if (result is LoginResult.Success) {
            loginAction()
            eventState.postValue(Resource(true))
        }
    }

    /**
     * Shows the Get Started spinner before the suspending login and hands the result to the shared
     * handler.
     */
    private suspend fun personalLoginCoroutine(viewModel: LoginViewModel) {
        viewModel.isGetStartedLoading.postValue(true)
        Companion.handleLoginResult(viewModel, loginRepository.login(AccountType.PERSONAL))
    }

    private suspend fun refreshLoginData(viewModel: LoginViewModel) {
        // The two flags are read one after the other, and isContent is posted last so the content
        // appears only once both button states are known.
        viewModel.isBusinessEnabled.postValue(isBusinessEnabledFlag.execute())
        viewModel.isGetStartedEnabled.postValue(isPersonalEnabledFlag.execute())
        viewModel.isContent.postValue(true)
    }

    companion object {
        /**
         * A Success leaves the loading flags as they are. Any other result clears both flags,
         * whichever button started the login, and posts a generic error dialog event on
         * tripEvents.
         */
        private fun handleLoginResult(viewModel: LoginViewModel, result: LoginResult) {
            when (result) {
                is LoginResult.Success -> {
                }
                else -> {
                    viewModel.isGetStartedLoading.postValue(false)
                    viewModel.isBusinessLoading.postValue(false)
                    viewModel.tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                }
            }
        }
    }
}
