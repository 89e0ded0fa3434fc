package app.profile.email

import analytics.EmailNotVerifiedEvent
import analytics.EmailScreenRefreshEvent
import analytics.EmailVerifiedEvent
import analytics.ResendEmailSelectedEvent
import analytics.SaveEmailFailedEvent
import analytics.SaveEmailSelectedEvent
import analytics.SaveEmailSucceededEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Tracking
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.net.Event
import emailresend.ResendEmailUseCase
import emailupdate.UpdateEmailUseCase
import emailverification.CheckEmailVerifiedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profilestore.ProfileRepository
import app.result.ActionResult
import app.result.DataResult
import analytics.AnalyticsTracker
import user.UserProfile
import userfetch.FetchUserProfileUseCase

class EmailViewModel(
    application: Application,
    val profileRepository: ProfileRepository,
    val userRepository: FetchUserProfileUseCase,
    val emailUpdater: UpdateEmailUseCase,
    val emailValidator: CheckEmailVerifiedUseCase,
    val actionChannel: AnalyticsTracker,
    val resendEmailUseCase: ResendEmailUseCase,

    val onSuccess: () -> Unit,
    val onDismiss: () -> Unit

) : BaseViewModel(application) {

    /**
     * Set only by a successful profile fetch in onEnter. It stays null if that fetch fails.
     */
    var user: UserProfile? = null

    val emailText = MutableLiveData<String?>()
    val emailNotifiedLiveData = MutableLiveData<Boolean>()
    val emailValidLiveData = MutableLiveData<Boolean>()
    val saveEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * Save is enabled only when the verification check succeeds and the user's email is non-empty.
     * A failed check disables save and leaves validity unposted.
     */
    private suspend fun fetchEmailValidationState(user: UserProfile) {
        when (val validationState = emailValidator.execute()) {
            is DataResult.Success -> {
                val isValid = validationState.data
                Tracking.track(
                    actionChannel,
                    EmailVerifiedEvent.takeIf { isValid } ?: EmailNotVerifiedEvent
                )
                emailValidLiveData.postValue(isValid)
                saveEnabledLiveData.postValue(user.email.isNotEmpty())
            }
            else -> {
                saveEnabledLiveData.postValue(false)
            }
        }
    }

    override fun onEnter() {
        // Work runs on the IO dispatcher, so results are published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val userResult = userRepository.execute()) {
                is DataResult.Success -> {
                    user = userResult.data
                    emailText.postValue(userResult.data.email)
                    fetchEmailValidationState(userResult.data)
                }
                is DataResult.Failure -> {
                    // On failure the field is cleared and verification is skipped, so no validity
                    // or save state is posted.
                    emailText.postValue("")
                }
            }
        }
    }

    override fun onExit() {
        // Leaving the screen always invokes the dismiss callback.
        onDismiss()
    }

    override fun refresh() {
        Tracking.launchTrack(this, actionChannel, EmailScreenRefreshEvent)
    }

    fun onRequestResendEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            Tracking.track(actionChannel, ResendEmailSelectedEvent)
            // Only success navigates and calls onSuccess. Any other result shows a generic error
            // dialog.
            when (resendEmailUseCase.execute()) {
                is ActionResult.Success -> {
                    navigationLiveData.postValue(Event(DefaultLoader))
                    onSuccess()
                }
                else -> {
                    errorLiveData.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    fun onRequestSaveEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            Tracking.track(actionChannel, SaveEmailSelectedEvent)
            // Saves whatever the field currently holds. This is null until a value has been set,
            // for example before onEnter's post lands.
            when (emailUpdater.execute(emailText.value)) {
                is ActionResult.Success -> {
                    Tracking.track(actionChannel, SaveEmailSucceededEvent)
                    navigationLiveData.postValue(Event(DefaultLoader))
                    onSuccess()
                }
                is ActionResult.Failure -> {
                    // On failure the error dialog is posted before tracking, and neither
                    // navigation nor onSuccess happens.
                    val error = GenericDialogErrorEvent()
                    errorLiveData.postValue(Event(error))
                    Tracking.track(actionChannel, SaveEmailFailedEvent)
                }
            }
        }
    }
}
