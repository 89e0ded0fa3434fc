/*
 * Holds the pre-booking date selection and its two display labels, loading a starting date from
 * the session store and saving choices through the booking use case. onEnter fills selectedDate in
 * the background and posts the formatted labels once that job ends. The picker and save coroutines
 * read and write the same selectedDate field, so it is shared state. saveDate checks the max date
 * first, then reports success through callbacks or failure through tripEvents.
 */
package booking3

import app.formatting.AddressProvider
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BookingDateValidationError
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import bookingdate.SaveBookingDateUseCase
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import maxdate.MaxDateUseCase
import app.result.ActionResult
import app.result.DataResult
import session.SessionStore

/**
 * Minutes added to now when no stored date exists, so 10:00 becomes 10:15.
 */
private const val PREBOOK_DEFAULT_MINUTE_INCREMENT = 15L

abstract class DateViewModel(
    application: Application,
    val dateFormatter: AddressProvider,
    val timeFormatter: AddressProvider,
    val dateRangeUseCase: suspend (ZonedDateTime?, ZonedDateTime?) -> DataResult<ZonedDateTime>,
    val currentDateUseCase: suspend (ZonedDateTime?) -> DataResult<ZonedDateTime>,
    val fetchDateUseCase: SessionStore,
    val maxDateUseCase: MaxDateUseCase,
    val bookLaterUseCase: SaveBookingDateUseCase,
    val onSuccess: () -> Unit,
    val onDismiss: () -> Unit
) : TabsViewModel(application) {

    /**
     * Null means no date is chosen, and the labels then show empty strings.
     */
    var selectedDate: ZonedDateTime? = null
    val dateLabel = MutableLiveData<String>()
    val timeLabel = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()

    override fun onEnter() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = fetchDateUseCase.getBookingDate()
            // Posts true only when a stored date was found; the fallback path posts false.
            loadingState.postValue(result is DataResult.Success)
            selectedDate = when (result) {
                is DataResult.Success -> result.data
                is DataResult.Failure -> {
                    // Falls back to the current time plus the default prebook increment in minutes
                    ZonedDateTime.now().plusMinutes(PREBOOK_DEFAULT_MINUTE_INCREMENT)
                }
            }
        }.invokeOnCompletion {
            // Runs when the job ends for any reason, including cancellation, formatting whatever
            // selectedDate holds at that point.
            dateLabel.postValue(selectedDate?.let { dateFormatter.format(it) } ?: "")
            timeLabel.postValue(selectedDate?.let { timeFormatter.format(it) } ?: "")
        }
    }

    override fun onExit() {
        onDismiss()
    }

    suspend fun saveDate(eventTime: ZonedDateTime?) {
        // A time past the latest pickup time is refused with the pre-book limit's own message.
        val maxDate = (maxDateUseCase.getMaxDate() as? DataResult.Success)?.data
        if (eventTime != null && maxDate != null && eventTime.isAfter(maxDate)) {
            tripEvents.postValue(Resource(BookingDateValidationError()))
            return
        }
        // A null eventTime skips the max check and goes straight to the save; on success onSuccess
        // runs before onDismiss.
        when (bookLaterUseCase.save(eventTime)) {
            is ActionResult.RedirectResultSuccess, ActionResult.Success -> {
                onSuccess()
                onDismiss()
            }
            is ActionResult.RedirectResultFailure, is ActionResult.Failure -> tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
