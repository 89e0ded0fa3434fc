/*
 * Drives a first- and last-name entry screen. onEnter posts the toolbar and the two input field
 * models, and each keystroke is written into formState. screenState is a mediator over both field
 * states and accountTab, and updateSubmitButton rebuilds the continue button from the validator
 * result and the accountTab flag. A click selects tab 2 and sends formState to validateUser on a
 * background coroutine. Success hands control to submitAction; failure shows a generic error
 * dialog, selects tab 0 again and tracks the failure.
 */
package jalletor

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.validation2.NameValidator as NamesSaver
import analytics.AnalyticsTracker
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.onboarding.events.NamesScreenViewedEvent
import app.onboarding.events.NamesSubmitFailedEvent
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2
import user.UserProfile
import app.result.ActionResult
import app.ui.cell.IconModel
import app.validation.NameValidator
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel

class NamesViewModel(
    application: Application,
    private val nameValidator: NameValidator,
    private val namesSaver: NamesSaver,
    private val eventSender: AnalyticsTracker,
    private val submitAction: suspend () -> Unit,
    private val onDismiss: () -> Unit
) : TabsViewModel(application) {

    /**
     * Holds the names as typed. The field callbacks write into it and both the validity check and
     * the submit call read it, so they never depend on the LiveData field models.
     */
    private var formState = UserProfile()
    val headerState = MutableLiveData<ToolbarModel>()
    val firstNameState = MutableLiveData<InputFieldModel>()
    val lastNameState = MutableLiveData<InputFieldModel>()
    val screenState = MediatorLiveData<PrimaryButtonModel>()

    init {
        // A change in either field model or in accountTab reaches a ScreenStateObserver, tagged 0,
        // 1 or 2 by its source.
        screenState.addSource(firstNameState, ScreenStateObserver(this, 0))
        screenState.addSource(lastNameState, ScreenStateObserver(this, 1))
        screenState.addSource(accountTab, ScreenStateObserver(this, 2))
    }

    override fun onEnter() {
        headerState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { onExit() }
                )
            )
        )

        // The new text is stored in formState before the model is reposted. If firstNameState has
        // no value yet, the copy is null and null is posted.
        val firstNameFieldState = InputFieldModel(
            hint = getString2(R.string.registrationNames_screen_label_firstName),
            onValueChange = { new ->
                formState.firstName = new
                firstNameState.postValue(firstNameState.value?.copy(value = new))
            }
        )
        firstNameState.postValue(firstNameFieldState)

        val lastNameFieldState = InputFieldModel(
            hint = getString2(R.string.registrationNames_screen_label_lastName),
            onValueChange = { new ->
                formState.lastName = new
                lastNameState.postValue(lastNameState.value?.copy(value = new))
            }
        )
        lastNameState.postValue(lastNameFieldState)

        selectTab(0)
    }

    override fun onExit() {
        onDismiss()
    }

    fun updateSubmitButton() {
        val isValid = nameValidator.isValid(
            formState.firstName,
            formState.lastName
        )
        // accountTab's Boolean serves as the loading flag, and a null value counts as not loading.
        val isLoading = accountTab.value ?: false

        // Only the validator decides whether the button is enabled, for example an empty last name
        // against a filled first name.
        val model = PrimaryButtonModel(
            title = getString2(R.string.continue_button_input),
            isLoading = isLoading,
            isEnabled = isValid,
            onClick = {
                viewModelScope.launch(Dispatchers.Default) {
                    selectTab(2)
                    // Redirect variants are handled exactly like their plain Success and Failure
                    // counterparts.
                    when (val result = namesSaver.validateUser(formState)) {
                        is ActionResult.RedirectResultSuccess, is ActionResult.Success -> {
                            submitAction()
                        }
                        is ActionResult.RedirectResultFailure, is ActionResult.Failure -> {
                            // The dialog event and the switch back to tab 0 are both posted before
                            // the failure is tracked.
                            tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                            selectTab(0)
                            eventSender.track(NamesSubmitFailedEvent)
                        }
                    }
                }
            }
        )
        // postValue lets this be called from any thread, and the model reaches observers later on
        // the main thread.
        screenState.postValue(model)
    }

    override fun refresh() {
        // A refresh only records a screen-view event, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            eventSender.track(NamesScreenViewedEvent)
        }
    }
}
