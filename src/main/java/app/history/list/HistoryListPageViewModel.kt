/*
 * Holds the paged booking history shared by the history tabs. fetchHistory asks the repository for
 * the page implied by the items already loaded and formats the addresses in place. It keeps the
 * raw bookings in allHistory and their list items in historyList, then posts that list to history.
 * onEnter cancels any running fetch and restarts from empty. Subclasses supply the empty-state
 * resources and tracking, and may supply their own item mapping.
 */
package app.history.list

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.DomainBooking as Booking
import app.data.BookingHistoryResult
import app.data.BookingRepository
import app.history.list.adapter.HistoryListItem
import app.location.AddressProvider
import app.location.LocationProvider
import app.location.PlacesProvider
import app.presentation.common.TabsViewModel
import app.util.FontLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class HistoryListPageViewModel(
    application: Application,
    private val bookingRepository: BookingRepository,
    distanceFormatter: LocationProvider,
    addressFormatter: PlacesProvider,
    dateFormatter: AddressProvider,
    internal val onHistoryBookingSelected: (Booking) -> Unit,
    internal val onPreBookingSelected: (Booking) -> Unit,
    private val onBookingItemAction: suspend (Booking) -> Unit
) : TabsViewModel(application) {

    private var fetchJob: Job? = null
    private var historyList = ArrayList<HistoryListItem>()
    /**
     * Kept alongside historyList so that click handlers can find the full booking by id; both
     * lists grow together on each successful page.
     */
    private val allHistory = mutableListOf<Booking>()
    private var hasMorePages = false
    var history = MutableLiveData<List<HistoryListItem>>()
    private val distanceFormatter = distanceFormatter
    private val addressFormatter = addressFormatter
    private val dateFormatter = dateFormatter

    abstract val emptyIconLiveData: MutableLiveData<Drawable>

    abstract val emptyTextLiveData: MutableLiveData<String>

    fun getFetchJob() = fetchJob

    fun getHistoryList(): List<HistoryListItem> = historyList

    fun getHasMorePages() = hasMorePages

    override fun onEnter() {
        selectTab(2)
        // A cancelled fetch drops its result when withContext returns, so the earlier page is not
        // appended to the restarted lists.
        fetchJob?.cancel()
        historyList.clear()
        allHistory.clear()
        fetchHistory()
    }

    abstract fun trackOnItemSelected()

    /** An active booking's action: the host's onBookingItemAction (its ride followed). */
    suspend fun PreBookingItemSelectedAction(booking: Booking) = onBookingItemAction(booking)

    fun fetchHistory() {
        fetchJob = viewModelScope.launch {
            // Pages hold 10 bookings each
            when (val historyResult = withContext(Dispatchers.IO) { bookingRepository.getBookingHistory(historyList.size / 10) }) {
                is BookingHistoryResult.Success -> {
                    val bookings = historyResult.bookings
                    // Checked before this page is added, so index 3 is selected only when the very
                    // first page is empty; an empty later page selects index 0.
                    if (bookings.isNullOrEmpty() && allHistory.isEmpty()) {
                        selectTab(3)
                    } else {
                        selectTab(0)
                    }
                    // Formats in place before mapping, so both allHistory and the list items carry
                    // the formatted text.
                    bookings.forEach { b ->
                        b.pickup?.description = addressFormatter.formatAddress(b.pickup?.description)
                        b.dropoff?.description = addressFormatter.formatAddress(b.dropoff?.description)
                    }
                    allHistory.addAll(bookings)
                    val newHistory = mapToListItems(bookings)
                    historyList.addAll(newHistory)
                    // The same list instance is posted each time.
                    history.postValue(historyList)
                    // Only a successful fetch updates this; after a failure the scroll listener
                    // still sees the previous value.
                    hasMorePages = historyResult.hasMore
                }
                is BookingHistoryResult.Failure -> {
                    selectTab(1)
                }
                else -> {}
            }
        }
    }

    fun formatBookingTime(booking: Booking): String {
        // Empty string when the booking has no time.
        return booking.time?.let { dateFormatter.formatTime(it) } ?: ""
    }

    open fun mapToListItems(history: List<Booking>): List<HistoryListItem> {
        return history.map { booking ->
            val pickup = booking.pickup?.description ?: ""
            val dropoff = booking.dropoff?.description ?: ""

            val time = formatBookingTime(booking)
            val state = FontLoader.isHistoryBooking(booking)
            val distance = booking.distance
            // Empty when the booking has no distance or the distance has no value.
            val distanceText = distance?.value?.let { distanceFormatter.formatDistance(it) } ?: ""

            // Looks up the clicked position in historyList, then the booking with that id in
            // allHistory; a null id or no match ends after the tracking call.
            val clickHandler: (Int) -> Unit = { index: Int ->
                trackOnItemSelected()
                val selectedItem = historyList[index]
                val bookingIdToSelect = selectedItem.id
                if (bookingIdToSelect != null) {
                    allHistory.firstOrNull { it.id == bookingIdToSelect }?.let { selected ->
                        viewModelScope.launch(Dispatchers.IO) {
                            // The first booking with that id is handed over on the IO dispatcher.
                            onItemSelected(selected)
                        }
                    }
                }
            }

            HistoryListItem(
                booking.id,
                time,
                pickup,
                dropoff,
                state,
                distanceText,
                itemClickHandler = clickHandler,
            )
        }
    }
}
