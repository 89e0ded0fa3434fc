package app.presentation.common

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di2.DialogEvent2
import app.net.Resource

/**
 * A screen's view model: loads on enter; shouldRefresh marks a pending reload until the screen state is reset.
 */
abstract class ScreenViewModel(application: Application) : TabsViewModel(application) {
    val dialogEvent = MutableLiveData<Resource<DialogEvent2>>()
    var shouldRefresh = false

    abstract fun load()

    override fun onEnter() {
        load()
    }

    fun resetScreenState() {
        shouldRefresh = false
    }
}
