/*
 * Drives an onboarding step that collects an email address. onEnter posts the toolbar and input
 * field, and each keystroke stores the text and echoes it into the field state. The continue
 * button model is rebuilt from the email's validity and the loading flag read from accountTab.
 * Pressing continue selects tab 2 and saves the email off the main thread. On success it marks
 * email onboarding as seen and calls onSaved; on failure it tracks an error, posts a generic error
 * dialog and returns to tab 0.
 */
package onboarding2

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.onboarding.OnboardingEmailViewedEvent
import analytics.onboarding.SaveEmailFailedEvent
import analytics.onboarding.SaveEmailRequestedEvent
import app.result.ActionResult
import app.result.DataResult
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2
import app.usecase.SaveEmailUseCase
import app.validation.EmailValidator
import app.ui.cell.IconModel
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.OnboardingStore
import ui.models.InputFieldModel
import ui.models.PrimaryButtonModel
import ui.models.ToolbarModel

class OnboardingEmailViewModel(
    application: Application,
    private val emailValidator: EmailValidator,
    private val saveEmailUseCase: SaveEmailUseCase,
    private val onboardingStore: OnboardingStore,
    private val coroutineDispatcher: AnalyticsTracker,
    private val onSaved: suspend () -> Unit,
    private val onDismiss: () -> Unit
): TabsViewModel(application) {

    /**
     * Holds the latest typed text, which is what validation and the save request read.
     */
    private var email = ""

    val toolbarState = MutableLiveData<ToolbarModel>()

    val formState = MutableLiveData<InputFieldModel>()

    /**
     * Emissions from formState and accountTab are each handed to their own UiStateUpdater bound to
     * this view model.
     */
    val uiState: MediatorLiveData<PrimaryButtonModel> = MediatorLiveData<PrimaryButtonModel>().apply {
        addSource(formState, UiStateUpdater(this@OnboardingEmailViewModel, 0))
        addSource(accountTab, UiStateUpdater(this@OnboardingEmailViewModel, 1))
    }

    override fun onEnter() {
        toolbarState.postValue(
            ToolbarModel(
               toolbarNavigationIconModel = IconModel(
                   R.drawable.ic_arrow_left,
                   onClick = this@OnboardingEmailViewModel::requestDismiss
               )
            )
        )

        formState.postValue(
            InputFieldModel(
                hint = getString2(R.string.addEmail_screen_hint_email),
                onValueChange = this::onEmailChange
            )
        )

        // Tab 0 is also the tab the save failure path returns to.
        selectTab(0)
    }

    override fun onExit() {
        onDismiss()
    }

    override fun requestDismiss() {
        onDismiss()
    }

    private fun onEmailChange(inputText: String) {
        email = inputText

         // copy keeps the existing hint and onValueChange callback, but null is posted if
         // formState has no value yet.
         formState.postValue(
            formState.value?.copy(
                value = inputText
            )
        )
    }

    fun updateContinueButton() {

        val title = getString2(R.string.continue_button_input)
        // A null accountTab value counts as not loading.
        val isLoading = accountTab.value ?: false

        // The button is enabled only when the validator returns Success for the current email.
        val isEnabled = when(emailValidator.validate(email)) {
            is DataResult.Success -> true
            is DataResult.Failure -> false
        }

        uiState.postValue(
            PrimaryButtonModel(
                title = title,
                isLoading = isLoading,
                isEnabled = isEnabled,
                onClick = this::onRequestSaveEmail
            )
        )
    }

    private fun onRequestSaveEmail() {

        // Tab 2 is selected before the coroutine starts, so the switch happens before the save
        // begins.
        selectTab(2)

        viewModelScope.launch(Dispatchers.IO) {
            coroutineDispatcher.track(SaveEmailRequestedEvent)

            // Redirect results are handled the same way as their plain counterparts.
            when(saveEmailUseCase.execute(email)) {
                is ActionResult.RedirectResultSuccess, is ActionResult.Success  -> {
                    // The flag is set before onSaved runs, so the step stays marked as seen even
                    // if onSaved throws.
                    onboardingStore.setHasSeenEmailOnboarding(true)
                    onSaved()
                }
                is ActionResult.RedirectResultFailure, is ActionResult.Failure -> {

                    coroutineDispatcher.track(
                        SaveEmailFailedEvent
                    )

                    // The generic dialog error is wrapped in a Resource and posted on tripEvents.
                    tripEvents.postValue(
                        Resource(
                            GenericDialogErrorEvent()
                        )
                    )

                    // Switches back to tab 0, the tab selected on entry.
                    selectTab(0)
                }
            }
        }
    }

    override fun refresh() {
        // Refresh only records the view event; the form state is built in onEnter.
        viewModelScope.launch(Dispatchers.IO) {
            coroutineDispatcher.track(
                OnboardingEmailViewedEvent
            )
        }
    }
}
