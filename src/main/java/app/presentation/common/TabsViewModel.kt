/*
 * Base view model with one boolean LiveData per tab and several Resource event streams. The
 * ViewStateSource properties return the tab flags themselves, so posting through either name
 * updates the same object. The lifecycle hooks are empty for subclasses to override.
 */
package app.presentation.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.di2.DialogEvent
import app.di2.DialogEvent2
import app.di2.FeedbackMessage
import app.di2.LoaderInput
import app.di2.TooltipStatusEvent
import app.net.Resource

open class TabsViewModel(application: Application) : AndroidViewModel(application), TabsContract {

    val homeTab = MutableLiveData<Boolean>()
    val tripsTab = MutableLiveData<Boolean>()
    val accountTab = MutableLiveData<Boolean>()
    val helpTab = MutableLiveData<Boolean>()

    var tripEvents = MutableLiveData<Resource<DialogEvent2>>()
    var bookingEvents = MutableLiveData<Resource<DialogEvent2>>()
    var profileEvents = MutableLiveData<Resource<DialogEvent2>>()
    var paymentEvents = MutableLiveData<Resource<FeedbackMessage>>()
    var addressEvents = MutableLiveData<Resource<LoaderInput>>()
    var analyticsEvents = MutableLiveData<Resource<DialogEvent>>()
    var cardEvents = MutableLiveData<Resource<TooltipStatusEvent>>()

    /**
     * isLoading returns helpTab, isEnabled homeTab, isVisible tripsTab and isSelected accountTab,
     * each as the same instance.
     */
    override val isLoading: MutableLiveData<Boolean>
        get() = helpTab

    override val isEnabled: MutableLiveData<Boolean>
        get() = homeTab

    override val isVisible: MutableLiveData<Boolean>
        get() = tripsTab

    override val isSelected: MutableLiveData<Boolean>
        get() = accountTab

    open fun refresh() {}

    open fun onEnter() {}

    open fun onExit() {}

    open fun requestDismiss() {}


    /**
     * Uses postValue, so it can be called off the main thread and observers see the change later.
     * For example, position 1 posts true to tripsTab and false to the rest, and a position outside
     * 0..3 posts false to all four.
     */
    open fun selectTab(selectPosition: Int) {

        isEnabled.postValue(selectPosition == 0)
        isSelected.postValue(selectPosition == 2)
        isVisible.postValue(selectPosition == 1)
        isLoading.postValue(selectPosition == 3)
    }
}
