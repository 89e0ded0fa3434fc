/*
 * Drives the screen that waits for a driver. It turns each booking from the base class's
 * bookingLiveData into display LiveData, and records analytics through trackAsync on the injected
 * tracker from its hooks. When a booking loads, onBookingLoaded may start a background check. The
 * check asks waitingPromptFlag whether a waiting prompt is due and, if so, posts
 * promptInteractor's text to driverFoundEvent. promptShown and promptCheckRunning are shared by
 * the calling thread and the IO coroutine, so only one check runs at a time and none start once
 * the flag has come back true.
 */
package renritro

import android.app.Application
import androidx.lifecycle.LiveData
import app.presentation.common.ButtonState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.AnalyticsTracker
import app.analytics.events.AssigningDriverBackEvent
import app.analytics.events.AssigningDriverBookingClearedEvent
import app.analytics.events.AssigningDriverCloseEvent
import app.analytics.events.AssigningDriverConfirmEvent
import app.analytics.events.AssigningDriverDismissEvent
import bookingstatus.BookingStatusSource
import bookingdata.BookingRepository
import app.booking.model.BookingStatus
import app.presentation.common.getString
import com.m7ride.passengerapp.R
import app.result.DataResult
import feature.ResultUseCase
import app.net.Resource
import app.presentation.common.CloseScreen
import app.presentation.common.trackAsync
import app.elnovia.ElnoViaViewModel
import app.util.getViewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

class AssigningDriverViewModel(
    application: Application,
    dataSource: BookingStatusSource,
    cacheSource: BookingStatusSource,
    repository: BookingRepository,
    onRetry: suspend () -> Unit,
    onCancelled: suspend () -> Unit,
    onBack: suspend () -> Unit,
    val waitingPromptFlag: ResultUseCase<Boolean>,
    val promptInteractor: ResultUseCase<String>,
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
     * All four outputs are derived from the loaded booking: the title, the pickup being served,
     * whether the booking can still be cancelled, and whether the search ended.
     */
    val statusText: LiveData<String> = bookingLiveData.map { getString(R.string.elnoVia_assigning_driver_title) }

    /**
     * The pickup's description, or an empty string when the pickup address or its description is
     * null.
     */
    val subtitleText: LiveData<CharSequence> = bookingLiveData.map { it.pickupAddress?.description.orEmpty() }

    /**
     * True exactly when the booking is cancelable, the same condition that enables the cancel
     * button below.
     */
    val promptVisible: LiveData<Boolean> = bookingLiveData.map { it.isCancelable }

    /** The cancel button: usable while the booking can still be cancelled. */
    val progressState: LiveData<ButtonState> =
        bookingLiveData.map { if (it.isCancelable) ButtonState.ENABLED else ButtonState.DISABLED }

    /** A driver was found or the booking was cancelled: the prompt is dismissed; otherwise kept. */
    val navigationEvent: LiveData<Resource<PromptState>> = bookingLiveData.map {
        // With a driver set, any status gives PromptDismissState. With no driver and status
        // CANCELLED, it is also PromptDismissState. With no driver and any other status, it is
        // PromptRetryState.
        Resource(
            if (it.driver != null || it.status == BookingStatus.CANCELLED) PromptDismissState else PromptRetryState
        )
    }

    /** The loader shown while the booking is being cancelled. */
    val cancelEvent get() = addressEvents

    /** Errors to show in a dialog. */
    val errorEvent get() = tripEvents

    /**
     * Written by the companion check on an IO thread and read in onBookingLoaded, so the write
     * must be visible across threads.
     */
    @Volatile
    var promptShown: Boolean = false

    /**
     * Claimed with compareAndSet(false, true) before a check starts and released in that check's
     * finally block.
     */
    private val promptCheckRunning = AtomicBoolean(false)

    /**
     * Posted from the IO coroutine with postValue, carrying the prompt text only when both use
     * cases succeed.
     */
    val driverFoundEvent: MutableLiveData<Resource<WaitingForDriverPrompt>> = MutableLiveData()


    /**
     * Receives a CloseScreen each time the booking is cleared.
     */
    val dismissEvent: MutableLiveData<Resource<CloseScreen>> = MutableLiveData()

    /**
     * onDismiss, onConfirm and onBack only record their analytics event and change no state.
     */
    override fun onDismiss() {
        trackAsync(navigator, AssigningDriverDismissEvent)
    }

    override fun onConfirm() {
        trackAsync(navigator, AssigningDriverConfirmEvent)
    }

    override fun onBack() {
        trackAsync(navigator, AssigningDriverBackEvent)
    }

    /**
     * Suspends for 1500 ms before the base class's fetch continues; delay is cancellable, so
     * cancelling the caller ends the wait with CancellationException.
     */
    override suspend fun onBeforeFetch() {
        delay(1500L)
    }

    override fun onBookingLoaded() {
        // promptShown is tested first, so once it is true the atomic flag is never touched again.
        if (!promptShown && promptCheckRunning.compareAndSet(false, true)) {
            // The check is skipped once promptShown is set. Until then, each loaded booking starts
            // a new check unless one is already running.
            getViewModelScope().launch(Dispatchers.IO) {
                // The finally block releases the flag even if a use case throws or the coroutine
                // is cancelled, so a later booking load can try again.
                try {
                    showWaitingForDriverPromptIfNecessary(this@AssigningDriverViewModel)
                } finally {
                    promptCheckRunning.set(false)
                }
            }
        }
    }

    /**
     * Uses postValue so the close request can be raised from any thread, then tracks the event.
     */
    override fun onBookingCleared() {
        dismissEvent.postValue(Resource(CloseScreen))
        trackAsync(navigator, AssigningDriverBookingClearedEvent)
    }

    override fun onClose() {
        trackAsync(navigator, AssigningDriverCloseEvent)
    }

    companion object {
        private suspend fun showWaitingForDriverPromptIfNecessary(viewModel: AssigningDriverViewModel) {

            // A failure, or a Success(false), leaves promptShown false, so the next loaded booking
            // checks again.
            when (val dataResult = viewModel.waitingPromptFlag.execute()) {
                is DataResult.Success -> {
                    if (dataResult.data) {
                        // Set before the text is fetched, so a failed text fetch still stops
                        // further checks and no prompt is posted.
                        viewModel.promptShown = true
                        when (val dataResult2 = viewModel.promptInteractor.execute()) {
                            is DataResult.Success -> {
                                // For example, Success(true) followed by Success(text) posts one
                                // WaitingForDriverPrompt wrapping that text.
                                viewModel.driverFoundEvent.postValue(
                                    Resource(WaitingForDriverPrompt(dataResult2.data))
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
