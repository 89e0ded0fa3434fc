package about

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.events.AboutViewedEvent
import app.feedback.FeedbackType
import app.presentation.common.TabsViewModel
import app.providers.FeedbackProvider
import app.urls.UrlProvider
import app.config.VersionProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel(
    application: Application,
    internal val session: AnalyticsTracker,
    internal val onOpenUrl: ((url: String) -> Unit),
    internal val onFeedbackSelected: ((feedback: FeedbackType) -> Unit),
    internal val privacyPolicyProvider: UrlProvider,
    internal val appFeedbackProvider: FeedbackProvider,
    internal val fleetFeedbackProvider: FeedbackProvider,
    internal val versionProvider: VersionProvider,
) : TabsViewModel(application) {

    /**
     * Starts as an empty string, so observers get a non-null value before the version arrives.
     */
    var versionText =  MutableLiveData<String>().apply { value="" }

    override fun refresh() {
        // This runs on the IO dispatcher, so results must go through postValue. setValue throws
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            session.track(AboutViewedEvent)

            versionText.postValue(versionProvider.getVersion())
        }
    }
}
