package renritro

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.AnalyticsTracker
import app.analytics.events.AssigningDriverBackEvent
import app.analytics.events.AssigningDriverBookingClearedEvent
import app.analytics.events.AssigningDriverCloseEvent
import app.analytics.events.AssigningDriverConfirmEvent
import app.analytics.events.AssigningDriverDismissEvent
import app.data.BookingDataSource
import app.data.BookingRepository
import app.result.DataResult
import app.domain.PromoCodeUseCaseSource
import app.domain.WaitingPromptInteractor
import app.net.Resource
import app.presentation.common.CloseScreen
import app.presentation.common.trackAsync
import app.elnovia.ElnoViaViewModel
import app.util.getViewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AssigningDriverViewModel(
    application: Application,
    dataSource: BookingDataSource,
    cacheSource: BookingDataSource,
    repository: BookingRepository,
    onRetry: suspend () -> Unit,
    onCancelled: suspend () -> Unit,
    onBack: suspend () -> Unit,
    val waitingPromptFlag: PromoCodeUseCaseSource<Boolean>,
    val promptInteractor: WaitingPromptInteractor,
    val navigator: AnalyticsTracker
) : ElnoViaViewModel(
    application,
    dataSource,
    cacheSource,
    repository,
    navigator,
    onRetry,
    onCancelled,
    onBack
) {

    /**
     * All four outputs are derived from bookingState through one mapper, chosen by the index 0 to
     * 3.
     */
    val statusText: LiveData<String> = bookingState.map(AssigningDriverStateMapper(this, 0))

    val subtitleText: LiveData<CharSequence> = bookingState.map(AssigningDriverStateMapper(this, 1))

    val promptVisible: LiveData<Boolean> = bookingState.map(AssigningDriverStateMapper(this, 2))

    val navigationEvent: LiveData<Resource<PromptState>> = bookingState.map(AssigningDriverStateMapper(this, 3))

    /**
     * This is set before the prompt text is fetched, so a failed text fetch is not retried on
     * later loads.
     */
    var promptShown: Boolean = false

    val driverFoundEvent: MutableLiveData<Resource<WaitingForDriverPrompt>> = MutableLiveData()


    val dismissEvent: MutableLiveData<Resource<CloseScreen>> = MutableLiveData()

    override fun onDismiss() {
        trackAsync(this, navigator, AssigningDriverDismissEvent)
    }

    override fun onConfirm() {
        trackAsync(this, navigator, AssigningDriverConfirmEvent)
    }

    override fun onBack() {
        trackAsync(this, navigator, AssigningDriverBackEvent)
    }

    override suspend fun onBeforeFetch() {
        // Every fetch is held back by 1500 ms.
        delay(1500L)
    }

    override fun onBookingLoaded() {
        if (!promptShown) {
            // The check is skipped once promptShown is set. Until then, each loaded booking starts
            // a new check.
            getViewModelScope(this).launch(Dispatchers.IO) {
                showWaitingForDriverPromptIfNecessary(this@AssigningDriverViewModel)
            }
        }
    }

    override fun onBookingCleared() {
        // postValue allows calls from any thread. The close event is posted before the clearing is
        // tracked.
        dismissEvent.postValue(Resource(CloseScreen))
        trackAsync(this, navigator, AssigningDriverBookingClearedEvent)
    }

    override fun onClose() {
        trackAsync(this, navigator, AssigningDriverCloseEvent)
    }

    companion object {
        private suspend fun showWaitingForDriverPromptIfNecessary(viewModel: AssigningDriverViewModel) {

            // A failed flag fetch or a false flag leaves promptShown false, so the next load
            // checks again.
            when (val dataResult = viewModel.waitingPromptFlag.fetch()) {
                is DataResult.Success -> {
                    // The cast throws if the fetched value is not a Boolean.
                    if (dataResult.data as Boolean) {
                        viewModel.promptShown = true
                        when (val dataResult2 = viewModel.promptInteractor.fetch()) {
                            is DataResult.Success -> {
                                // Only a successful text fetch posts the prompt. A failure posts
                                // nothing and raises no error.
                                viewModel.driverFoundEvent.postValue(
                                    Resource(WaitingForDriverPrompt(dataResult2.data as String))
                                )
                            }
                            else -> {}
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
