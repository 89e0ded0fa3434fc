/*
 * Drives a booking confirmation screen: it loads the current booking, polls it on a timer thread
 * and lets the user cancel it. refresh loads once and starts polling; each PollingTask tick
 * refetches, republishes the booking and checks for cancellation. onFragmentPaused, onExit and a
 * successful cancellation stop the timer. The timer and paused flag are guarded by
 * synchronized(this), while booking, refreshJob and the LiveData are written from
 * Dispatchers.Default coroutines.
 */
package app.elnovia

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import domain.Booking
import app.booking.model.BookingStatus
import bookingdata.BookingRepository
import app.di2.CancellationLoader
import app.di2.DefaultLoader
import app.error.DomainError
import events.DrawerOpenAction
import bookingstatus.BookingStatusSource
import result.FlightNumberResult
import app.net.Resource
import app.presentation.common.ButtonState
import app.presentation.common.NoOpCallbacks
import app.presentation.common.TabsViewModel
import app.presentation.common.trackAsync
import app.result.ActionResult
import app.result.DataResult
import app.screen.ConfirmationActions
import app.screen.DismissListener
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class ElnoViaViewModel(
    application: Application,
    protected var bookingFetcher: BookingStatusSource,
    protected val spareFetcher: BookingStatusSource,
    protected val bookingCanceller: BookingRepository,
    protected val store: AnalyticsTracker,
    protected val onCancelled: suspend () -> Unit,
    protected val onDismiss: suspend () -> Unit,
    protected val onRetry: suspend () -> Unit,
) :
    TabsViewModel(application),
    DismissListener,
    ConfirmationActions {

    /**
     * True when the latest booking carries a non-null cancellation; only updateBookingStatus sets
     * it.
     */
    private val hasBooking = MutableLiveData<Boolean>()
    /**
     * LOADING wins whenever accountTab is true; otherwise ENABLED needs hasBooking true, so a null
     * hasBooking before the first load gives DISABLED.
     */
    val buttonState: ButtonState
        get() =
            if (hasBooking.value == true && accountTab.value != true) {
                ButtonState.ENABLED
            } else if (accountTab.value == true) {
                ButtonState.LOADING
            } else {
                ButtonState.DISABLED
            }

    /**
     * Default polling period: with scheduleAtFixedRate the first tick runs at once, then one
     * follows every 5 seconds.
     */
    private val pollingDelayMillis = 5000L

    protected open val delayMillis: Long get() = pollingDelayMillis

    /**
     * Subclass hooks: when a polled booking differs from the previous one, shouldRefetch gates
     * onBeforeFetch and then retryFetch, which runs onRetry by default.
     */
    protected open fun shouldRefetch(): Boolean = true
    protected open suspend fun loadPaymentMethod(): DataResult<Booking> = loadBooking()
    protected open fun onBookingLoaded() = Unit
    protected open fun onBookingCleared() = Unit
    protected open suspend fun onBeforeFetch() = Unit
    protected open suspend fun retryFetch() = onRetry()

    /**
     * Last booking fetched successfully; a failed fetch leaves it unchanged, so the status checks
     * keep using the old value.
     */
    protected var booking: Booking? = null
    private var timer: Timer? = null
    private var refreshJob: Job? = null
    private var paused = false

    protected val bookingLiveData = MutableLiveData<Booking>()
    protected val loadingLiveData = MutableLiveData<Resource<NoOpCallbacks>>()
    val navigationEvents: MutableLiveData<Resource<NoOpCallbacks>> get() = loadingLiveData
    override fun onConfirm() = Unit
    override fun onBack() = Unit
    override fun onClose() = Unit
    override fun onDismiss() = Unit
    open fun onCancelClicked() = onBack()
    open fun onConfirmClicked() {
        // Does nothing until a booking with an id has been loaded.
        val status = booking ?: return
        val id = status.id ?: return

        onConfirm()
        // Shows the cancellation loader; each result branch below posts DefaultLoader back.
        addressEvents.postValue(Resource(CancellationLoader))

        viewModelScope.launch(Dispatchers.Default) {
            bookingCanceller.cancelBooking(id).also { result ->
                when (result) {
                    ActionResult.Success, ActionResult.RedirectResultSuccess -> {
                        // The timer is stopped before onCancelled, so no further ticks are
                        // scheduled for the cancelled booking.
                        stopPolling()
                        onBookingCleared()
                        addressEvents.postValue(Resource(DefaultLoader))
                        onCancelled()
                    }
                    else -> {
                        addressEvents.postValue(Resource(DefaultLoader))
                    }
                }
            }
        }
    }

    fun onFragmentPaused() {
        synchronized(this) {
            // While paused is set, scheduleRefresh starts no new timer; refresh clears it.
            paused = true
            timer?.cancel()
            timer = null
        }
        // Cancels a fetch already in flight as well as future ticks.
        refreshJob?.cancel()
    }

    fun onRefresh() {
        onClose()
        loadingLiveData.postValue(Resource(NoOpCallbacks))
    }

    var buttonStateSource: MediatorLiveData<ButtonState>

    override fun onExit() {
        viewModelScope.launch(Dispatchers.Default) {
            stopPolling()
            onDismiss.invoke()
        }
    }

    override fun refresh() {
        // This resolves to the no-op onDismiss() override, not the constructor lambda, which
        // onExit invokes explicitly.
        onDismiss()
        synchronized(this) { paused = false }

        // Both branches call updateBookingStatus and scheduleRefresh; after a failure they act on
        // the previously stored booking, and both return early if there is none.
        viewModelScope.launch(Dispatchers.Default) {
            when (val bookingResult = loadBooking()) {
                is DataResult.Success -> {
                    bookingResult.value.also {
                        this@ElnoViaViewModel.booking = it
                        bookingLiveData.postValue(it)
                    }

                    updateBookingStatus()
                    scheduleRefresh()
                }

                is DataResult.Failure -> {
                    updateBookingStatus()
                    scheduleRefresh()
                }
            }
        }
    }

    /**
     * Turns the status source's result into a DataResult and drops the failure's details.
     */
    private suspend fun loadBooking(): DataResult<Booking> {
        val result = bookingFetcher.getBookingStatus()
        return when (result) {
            is FlightNumberResult.Success -> DataResult.Success(result.booking)
            // Whatever kept the booking from being read, it counts as a missing booking.
            is FlightNumberResult.Failure -> DataResult.Failure(DomainError("Missing booking"))
        }
    }

    private fun updateBookingStatus() {
        val status = booking ?: return

        hasBooking.postValue(status.cancellation != null)

        // A cancelled booking seen here, from refresh or a polling tick, is tracked, stops polling
        // and runs onCancelled in a new coroutine.
        if (status.status == BookingStatus.CANCELLED) {
            trackAsync(store, DrawerOpenAction)
            stopPolling()

            viewModelScope.launch(Dispatchers.Default) {
                onCancelled()
            }
        }
    }

    private fun scheduleRefresh() {
        val status = booking ?: return
        synchronized(this) {
            // Returns without scheduling when the booking has no id, a timer already exists or the
            // screen is paused, so only one timer runs at a time.
            if (status.id == null || timer != null || paused) return

            val delay = delayMillis
            val newTimer = Timer(false)
            newTimer.scheduleAtFixedRate(PollingTask(this), 0L, delay)
            timer = newTimer
        }
    }

    private fun stopPolling() {
        synchronized(this) {
            timer?.cancel()
            timer = null
        }

        refreshJob?.cancel()
    }

    init {
        // The mediator recomputes buttonState whenever hasBooking or accountTab changes, because
        // the getter reads both.
        val source = MediatorLiveData<ButtonState>()

        source.addSource(hasBooking) {
            source.value = buttonState
        }

        source.addSource(accountTab) {
            source.value = buttonState
        }

        buttonStateSource = source
    }

    // Refetches the booking on each tick unless the previous fetch is still running.
    private class PollingTask(private val viewModel: ElnoViaViewModel) : TimerTask() {

        override fun run() {
            // Skips this tick while the previous fetch is still running, so slow fetches do not
            // overlap.
            val existingJob = viewModel.refreshJob
            if (existingJob == null || existingJob.isCompleted) {
                // Captured before fetching, so the new booking is compared with the one held when
                // the tick began.
                val previous = viewModel.booking

                viewModel.refreshJob = viewModel.viewModelScope
                    .async(Dispatchers.Default) {
                        // A failed fetch ends the job without touching booking, LiveData or
                        // status.
                        val current = when (val result = viewModel.bookingFetcher.getBookingStatus()) {
                            is FlightNumberResult.Success -> result.booking
                            else -> return@async
                        }

                        viewModel.booking = current
                        viewModel.bookingLiveData.postValue(current)

                        viewModel.updateBookingStatus()
                        viewModel.onBookingLoaded()

                        // Compares with Booking.equals: if the booking changed between two ticks
                        // and shouldRefetch allows it, onBeforeFetch runs and then retryFetch.
                        if (previous != current && viewModel.shouldRefetch()) {
                            viewModel.onBeforeFetch()
                            viewModel.retryFetch()
                        }
                    }
            }
        }
    }
}
