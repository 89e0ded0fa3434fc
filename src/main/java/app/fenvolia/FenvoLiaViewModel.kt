/*
 * Drives the communication-language screen. onEnter loads the supported languages and the user's
 * current language in parallel and builds one row view model per supported language. It then shows
 * tab 0 with the rows, or tab 1 when either load fails or the user's language is not supported.
 * Row clicks run OnLanguageItemSelectedFunction, which writes selectedLanguage, languageItems and
 * saveEnabledLiveData back into this class. onRequestSaveCommunicationLanguage sends the selected
 * tag to the update use case, tracks request, success and failure events, and calls onDone on
 * success.
 */
package app.fenvolia

import analytics.events.UpdateCommunicationLanguageSaveFailedEvent
import analytics.events.UpdateCommunicationLanguageSaveRequestedEvent
import analytics.events.UpdateCommunicationLanguageSaveSucceededEvent
import analytics.events.UpdateCommunicationLanguageViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.net.getDisplayLanguageLower
import app.presentation.common.TabsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import languages.SupportedLanguagesSource
import app.result.ActionResult
import app.result.DataResult
import analytics.AnalyticsTracker
import usecase.UpdateLanguageUseCase
import userlanguage.UserLanguageSource
import java.util.Locale

class FenvoLiaViewModel(
    application: Application,
    private val commandHandler: AnalyticsTracker,
    private val supportedLanguagesSource: SupportedLanguagesSource,
    private val userLanguageSource: UserLanguageSource,
    private val updateLanguageUseCase: UpdateLanguageUseCase,
    private val onDone: () -> Unit
) : TabsViewModel(application) {

    /**
     * Set only when the list is shown; row clicks compare it with selectedLanguage to decide
     * whether saving is enabled.
     */
    var currentUserLanguage: String? = null

    /**
     * Stays null until a row is clicked; while null, a save request returns without calling the
     * use case.
     */
    var selectedLanguage: String? = null

    /**
     * Shared with OnLanguageItemSelectedFunction, which flips isSelected in place and reposts this
     * same list instance.
     */
    val languageItems = mutableListOf<CommunicationLanguageItemViewModel>()
    val languageItemsLiveData = MutableLiveData<List<CommunicationLanguageItemViewModel>>()
    val saveEnabledLiveData = MutableLiveData<Boolean>()

    override fun onEnter() {
        // clear the list
        languageItems.clear()

        viewModelScope.launch(Dispatchers.IO) {

            // Both loads are started before either is awaited, so they run concurrently and the
            // outer coroutine waits for both.
            val deferredLanguages = viewModelScope.async(Dispatchers.IO) {
                supportedLanguagesSource.load()
            }

            val deferredCurrentUserLanguage = viewModelScope.async(Dispatchers.IO) {
                userLanguageSource.load()
            }

            val languagesResult = deferredLanguages.await()
            val currentUserLanguageResult = deferredCurrentUserLanguage.await()
            if (languagesResult is DataResult.Success &&
                currentUserLanguageResult is DataResult.Success) {
                val languages = languagesResult.value
                val currentUserLanguage = currentUserLanguageResult.value
                var supported = false
                languages.map {
                    // Once a match is found the flag stays true; for example, current language en
                    // with supported [de, en, fr] sets it at en and keeps it.
                    if (!supported) {
                        supported = currentUserLanguage.language == it.language
                    }
                    CommunicationLanguageItemViewModel(
                        id = it.language,
                        displayText = it.getDisplayLanguageLower(),
                        isSelected = currentUserLanguage.language == it.language,
                        onClick = OnLanguageItemSelectedFunction(this@FenvoLiaViewModel)
                    )
                }.let {
                    // the list is only shown when the user's language is one of the supported ones
                    if (supported) {
                        it
                    } else {
                        emptyList()
                    }
                }.also {
                    if (it.isNotEmpty()) {
                        this@FenvoLiaViewModel.currentUserLanguage = currentUserLanguage.language
                        languageItems.addAll(it)
                        languageItemsLiveData.postValue(languageItems)
                        // Tab 0 shows the language list; every other outcome below falls back to
                        // tab 1.
                        selectTab(0)
                    } else {
                        selectTab(1)
                    }
                }
            } else {
                selectTab(1)
            }
        }
    }

    override fun onExit() {
        onDone()
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The viewed event is tracked each time refresh runs, independent of loading.
            commandHandler.track(UpdateCommunicationLanguageViewedEvent)
        }
    }

    fun onRequestSaveCommunicationLanguage() {
        viewModelScope.launch(Dispatchers.IO) {

            commandHandler.track(UpdateCommunicationLanguageSaveRequestedEvent)

            // The request event is already tracked even when no row has been selected and nothing
            // is saved.
            val selected = selectedLanguage ?: return@launch
            // The stored value is a row id, the language code from the supported list, parsed back
            // into a Locale.
            val updateResult = updateLanguageUseCase.execute(Locale.forLanguageTag(selected))

            if (updateResult is ActionResult.RedirectResultSuccess) {

                commandHandler.track(UpdateCommunicationLanguageSaveSucceededEvent)

                // The loader event is posted on both success and failure; any other result type
                // posts nothing.
                addressEvents.postValue(Resource(DefaultLoader))
                onDone()
            } else if (updateResult is ActionResult.RedirectResultFailure) {

                commandHandler.track(UpdateCommunicationLanguageSaveFailedEvent)

                addressEvents.postValue(Resource(DefaultLoader))
                tripEvents.postValue(Resource(GenericDialogErrorEvent()))
            }
        }
    }
}
