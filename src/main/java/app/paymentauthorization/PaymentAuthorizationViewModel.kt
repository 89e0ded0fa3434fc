/*
 * Drives a payment authorization screen by polling the booking status every five seconds on a
 * java.util.Timer and reacting to each status it reads. refresh starts the flow: it checks whether
 * polling is enabled, then either starts the timer or posts a Completed navigation event. Each
 * tick launches a main-thread coroutine that reads the status and may start an authorization job,
 * start a booking reload job or finish as a confirmed booking. Failures go through one of two
 * error paths that cancel the jobs, stop the timer and show a dialog once; after that,
 * errorReported keeps polling from starting again.
 */
package app.paymentauthorization

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.PaymentAuthorizationFailedEvent
import app.analytics.events.PaymentAuthorizationViewed
import bookingstatus.BookingStatusSource
import app.booking.BookingStatusUseCase
import app.booking.BookingUseCase
import domain.Booking
import app.booking.model.BookingStatus
import app.di2.DialogEvent2
import app.di2.GenericDialogErrorEvent
import app.di2.PreauthErrorEvent
import analytics.AnalyticsTracker
import result.FlightNumberResult
import app.navigation.NavigationEventHandler
import app.net.Resource
import app.payment.PaymentRedirectHandler
import app.presentation.common.TabsViewModel
import app.result.ActionResult
import app.result.DataResult
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class PaymentAuthorizationViewModel(
    application: Application,
    protected val loadBookingUseCase: BookingUseCase,
    internal val authorizeUseCase: PaymentRedirectHandler,
    private val confirmPaymentUseCase: BookingStatusUseCase,
    private val statusUseCase: BookingStatusSource,
    private val onStartAction: (suspend () -> Unit)?,
    private val onDismissRequestedAction: (suspend () -> Unit)?,
    private val onErrorDismissedAction: (suspend () -> Unit)?,
    private val onPreAuthErrorDismissedAction: (suspend () -> Unit)?,
    protected val messageSender: AnalyticsTracker,
    private val pollingEnabledUseCase: NavigationEventHandler
) : TabsViewModel(application) {

    /**
     * Null while no timer runs; startPolling checks it so only one timer exists at a time, and
     * stopPolling nulls it so a later startPolling can create a new one.
     */
    private var pollingTimer: Timer? = null
    /**
     * Written from coroutines on the main thread and read on the Timer's own thread in the tick
     * gate, hence volatile; the same holds for statusJob below.
     */
    @Volatile
    internal var paymentJob: Job? = null
    @Volatile
    private var statusJob: Job? = null
    /**
     * Set by both error paths and not cleared anywhere in this class, so it limits the failure
     * event and dialog to the first error and stops startPolling and new authorization jobs
     * afterwards.
     */
    @Volatile
    internal var errorReported = false
    /**
     * Passed unchanged to authorize, which receives null when nothing has set them.
     */
    internal var bookingId: String? = null
    internal var authorizationId: String? = null

    /**
     * Holds the booking from the latest successful status read and becomes null after a failed
     * read.
     */
    protected var lastBookingState: Booking? = null

    /**
     * Built once, with dismiss callbacks bound to this instance; subclasses may override them.
     */
    open val genericErrorState: DialogEvent2 = GenericDialogErrorEvent(onDismiss = ::onErrorDismissed)
    open val preAuthErrorState: DialogEvent2 = PreauthErrorEvent(::onPreAuthErrorDismissed)

    /**
     * Receives Completed from refresh when polling is disabled.
     */
    internal var navigationEvents = MutableLiveData<Resource<PaymentAuthorizationNavigationEvent>>()


    /**
     * Jobs are cancelled and the timer stopped before the check, so even a repeated call leaves
     * nothing running, while tracking and the dialog happen only on the first error.
     */
    private fun showGenericError() {
        cancelJobs()
        stopPolling()
        if (!errorReported) {
            viewModelScope.launch(Dispatchers.IO) {
                messageSender.track(PaymentAuthorizationFailedEvent)
            }
            tripEvents.postValue(Resource(genericErrorState))
        }
        errorReported = true
    }

    private fun onErrorDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            onErrorDismissedAction?.invoke()
        }
    }

    /**
     * Follows the same sequence as showGenericError but shows preAuthErrorState; both share
     * errorReported, so whichever error comes first is the only dialog shown.
     */
    internal fun showPreAuthError() {
        cancelJobs()
        stopPolling()
        if (!errorReported) {
            viewModelScope.launch(Dispatchers.IO) {
                messageSender.track(PaymentAuthorizationFailedEvent)
            }
            tripEvents.postValue(Resource(preAuthErrorState))
        }
        errorReported = true
    }

    /**
     * confirm and the optional callback run in one IO coroutine, so the callback starts only after
     * confirm returns.
     */
    protected fun onPreAuthErrorDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            confirmPaymentUseCase.confirm()
            onPreAuthErrorDismissedAction?.invoke()
        }
    }

    /**
     * Does nothing when no dismiss action was supplied; otherwise both jobs are cancelled before
     * the action runs, but the timer is not stopped here.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismissRequestedAction?.let { action ->
                cancelJobs()
                action()
            }
        }
    }

    /**
     * The viewed event and the polling check run in separate coroutines, so their order is not
     * fixed. A failed check falls back to polling, as a true result does; only a definite false
     * skips polling and completes.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            messageSender.track(PaymentAuthorizationViewed)
        }
        viewModelScope.launch(Dispatchers.IO) {
            pollingEnabledUseCase.isEnabled().let { result ->
                when (result) {
                    is DataResult.Success -> {
                        if (result.data) {
                            startPolling()
                        } else {
                            navigationEvents.postValue(Resource(PaymentAuthorizationNavigationEvent.Completed))
                        }
                    }
                    is DataResult.Failure -> {
                        startPolling()
                    }
                }
            }
        }
    }

    /**
     * A successful load does nothing here; only a failure is acted on, by showing the generic
     * error.
     */
    protected open suspend fun loadBookingAndCheck() {
        loadBookingUseCase.loadBooking().let { result ->
            when (result) {
                is DataResult.Success -> {

                }
                is DataResult.Failure -> showGenericError()
            }
        }
    }

    /**
     * The timer is stopped before the call so no ticks run while authorization is pending, and
     * this method does not restart it after success. A failure of either kind shows the
     * pre-authorization error.
     */
    protected open suspend fun authorizePayment() {
        stopPolling()
        authorizeUseCase.authorize(bookingId, authorizationId).let { result ->
            when (result) {
                is ActionResult.RedirectResultSuccess, ActionResult.Success -> {

                }
                is ActionResult.RedirectResultFailure, is ActionResult.Failure -> showPreAuthError()
            }
        }
    }


    /**
     * Ticks start at once (delay 0) and then repeat every POLLING_PERIOD milliseconds on the
     * Timer's background thread, so each tick hands its work to viewModelScope.
     */
    internal fun startPolling() {
        if (!errorReported && pollingTimer == null) {
            pollingTimer = Timer().also { timer ->
                timer.scheduleAtFixedRate(
                    object : TimerTask() {
                        // A tick is skipped only when both jobs exist and at least one has
                        // finished or been cancelled; for example, a completed paymentJob next to
                        // a running statusJob stops status reads until statusJob completes and
                        // nulls itself, or until cancelJobs runs.
                        override fun run() {
                            // Poll unless only one of the confirmation jobs exists or one of them is no longer active
                            if (paymentJob == null || statusJob == null || (paymentJob?.isActive == true && statusJob?.isActive == true)) {
                                // Launched without a dispatcher, so the status read and the job
                                // assignments below run on viewModelScope's default main thread.
                                viewModelScope.launch {
                                    statusUseCase.getBookingStatus().let { result ->
                                        when (result) {
                                            is FlightNumberResult.Success -> {
                                                val booking = result.booking
                                                when (booking.status) {
                                                    BookingStatus.REQUIRES_PAYMENT_CONFIRMATION -> {
                                                        // A tick still reading the status when the check was declined
                                                        // (errorReported) does not open that check again.
                                                        if (paymentJob == null && !errorReported) {
                                                            paymentJob =
                                                                viewModelScope.async(Dispatchers.IO) {
                                                                    authorizePayment()
                                                                }
                                                        }
                                                    }
                                                    // statusJob clears itself on completion, so a
                                                    // booking that still needs confirmation is reloaded
                                                    // on a later tick, while paymentJob has no such
                                                    // reset and authorization starts at most once until
                                                    // cancelJobs runs.
                                                    BookingStatus.REQUIRES_BOOKING_CONFIRMATION -> {
                                                        if (statusJob == null) {
                                                            statusJob =
                                                                viewModelScope.async(Dispatchers.IO) {
                                                                    loadBookingAndCheck()
                                                                }.also {
                                                                    it.invokeOnCompletion {
                                                                        statusJob = null
                                                                    }
                                                                }
                                                        }
                                                    }
                                                    // Both statuses count as confirmed; each tick that
                                                    // sees them launches onBookingConfirmed again unless
                                                    // the start action has stopped the timer.
                                                    BookingStatus.ASSIGNING_DRIVER,
                                                    BookingStatus.UPCOMING_BOOKING -> {
                                                        viewModelScope.launch(Dispatchers.IO) {
                                                            onBookingConfirmed()
                                                        }
                                                    }
                                                    else -> showGenericError()
                                                }
                                                // Recorded after every successful read, including
                                                // statuses that just led to showGenericError.
                                                lastBookingState = booking
                                            }
                                            is FlightNumberResult.Failure -> {
                                                showGenericError()
                                                lastBookingState = null
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    },
                    0,
                    POLLING_PERIOD
                )
            }
        }
    }

    /**
     * Tracking runs in each case through the subclass; the timer is stopped only when an
     * onStartAction exists, and before the action runs, so no later tick confirms again meanwhile.
     */
    protected open suspend fun onBookingConfirmed() {
        trackOnBookingCompletion()
        onStartAction?.let { action ->
            stopPolling()
            action()
        }
    }

    /**
     * Each job is nulled after cancelling, which lets a later tick start a fresh authorization or
     * reload.
     */
    private fun cancelJobs() {
        statusJob?.let {
            it.cancel()
            statusJob = null
        }
        paymentJob?.let {
            it.cancel()
            paymentJob = null
        }
    }

    private fun stopPolling() {
        pollingTimer?.cancel()
        pollingTimer = null
    }

    /**
     * The Timer thread is not tied to viewModelScope, so it has to be stopped explicitly, while
     * coroutines in viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        stopPolling()
        super.onCleared()
    }

    protected abstract suspend fun trackOnBookingCompletion()

    /**
     * Finishes as a confirmed booking does, for when no authorization polling is needed.
     */
    internal suspend fun completeAuthorization() {
        // Runs the same tracking and start action as a polled confirmation, without reading any
        // status.
        onBookingConfirmed()
    }

    companion object {
        /**
         * Milliseconds between ticks, so 5000 gives one status read every five seconds.
         */
        private const val POLLING_PERIOD = 5000L
    }
}
