package web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.Resource
import app.presentation.common.TabsViewModel

/**
 * A screen showing one web page: its title, the page to load, and whether the page or the
 * progress shows (tab 0 once the page has loaded). Leaving the screen calls onExitCallback.
 */
abstract class WebPageViewModel(application: Application, private val onExitCallback: () -> Unit) :
    TabsViewModel(application) {

    @JvmField val title = MutableLiveData<String>()
    @JvmField val webViewVisible = MutableLiveData<Boolean>()
    @JvmField val progressVisible = MutableLiveData<Boolean>()
    val events = MutableLiveData<Resource<WebContent>>()

    abstract fun getTitle(): String

    abstract fun getUrl(): String

    /** Shows the progress and asks the view to load the page. */
    fun onViewReady() {
        title.value = getTitle()
        selectTab(TAB_PROGRESS)
        events.value = Resource(WebContent(getUrl()))
    }

    override fun selectTab(selectPosition: Int) {
        super.selectTab(selectPosition)
        webViewVisible.postValue(selectPosition == TAB_PAGE)
        progressVisible.postValue(selectPosition != TAB_PAGE)
    }

    override fun onExit() = onExitCallback()

    private companion object {
        const val TAB_PAGE = 0
        const val TAB_PROGRESS = 1
    }
}
