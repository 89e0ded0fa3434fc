package base

import android.app.Application
import app.di2.DialogEvent2
import app.di2.LoaderInput
import app.net.Event
import app.presentation.common.TabsViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of the profile screens' view models: a TabsViewModel with a navigation channel (a loader
 * step to show) and an error channel (a dialog to show).
 */
abstract class BaseViewModel(application: Application) : TabsViewModel(application) {
    val navigationLiveData = MutableLiveData<Event<LoaderInput>>()
    val errorLiveData = MutableLiveData<Event<DialogEvent2>>()
}
