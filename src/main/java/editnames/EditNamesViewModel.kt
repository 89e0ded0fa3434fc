/*
 * Backs the screen where users edit their first and last names. onEnter fetches the account on an
 * IO thread, keeps its profile as savedNames and posts both names to the fields. Every call to
 * onNamesChanged compares the typed names with savedNames and posts whether there is something
 * valid to save. Until that fetch succeeds, savedNames is null, so no typed names can become
 * pending.
 */
package editnames

import account.UserAccountRepository
import analytics.AnalyticsTracker
import analytics.events.UpdateNameViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.Event
import app.presentation.common.TabsViewModel
import app.result.DataResult
import app.validation.NameValidator
import app.validation2.NameValidator as NamesSaver
import common.NamesSaving
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserProfile

/**
 * Edit names screen: the user's names are loaded, and the typed names become pendingNames while
 * they are valid and differ from the loaded ones; navigationEventLiveData enables the OK item.
 */
class EditNamesViewModel(
    application: Application,
    private val userAccountRepository: UserAccountRepository,
    private val nameValidator: NameValidator,
    val namesSaver: NamesSaver,
    val analyticsTracker: AnalyticsTracker,
    val onCloseClick: () -> Unit,
) : TabsViewModel(application) {

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val uiEvent = MutableLiveData<Event<NamesSaving>>()
    val navigationEventLiveData = MutableLiveData<Boolean>()
    /**
     * The profile to save, built from savedNames with the typed names; null when the names are
     * invalid, unchanged or not yet loaded.
     */
    var pendingNames: UserProfile? = null
    /**
     * The profile as loaded; a failed fetch leaves it as it was.
     */
    private var savedNames: UserProfile? = null

    override fun onEnter() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userAccountRepository.fetchUserAccount(true)
            if (result is DataResult.Success) {
                val profile = result.value.userProfile
                savedNames = profile
                // postValue, since this runs on an IO thread where setValue would throw.
                firstName.postValue(profile.firstName)
                lastName.postValue(profile.lastName)
            }
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { analyticsTracker.track(UpdateNameViewedEvent) }
    }

    override fun onExit() = onCloseClick()

    /**
     * Example: saved Ann Lee, typed Ann Li and valid gives a copy with lastName Li; typed Ann Lee
     * gives null, since nothing changed.
     */
    fun onNamesChanged(first: String, last: String) {
        val saved = savedNames
        pendingNames = if (saved != null && nameValidator.isValid(first, last) &&
            (first != saved.firstName || last != saved.lastName)) {
            saved.copy(firstName = first, lastName = last)
        } else {
            null
        }
        // Posted on every call, so the OK item follows each edit.
        navigationEventLiveData.postValue(pendingNames != null)
    }
}
