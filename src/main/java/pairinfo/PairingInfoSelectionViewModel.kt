/*
 * Backs a screen where the user types a booking reference, searches for matching rides and picks
 * one to pair with. search() fetches pairing info on the IO dispatcher, keeps the usable rides in
 * pairingResult and turns them into PairingItem rows. While a search runs, searchResults holds
 * null. Picking a row locks the list on that choice and asks the ConfirmPairingInfoUseCase to
 * confirm it, and a returned intent id goes to onPairingConfirmed. On failure the selection is
 * cleared, which re-enables every row, and an error event is posted to tripEvents.
 */
package pairinfo

import analytics.AnalyticsTracker
import api.ApiResult
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPaySearchDriverSelectedEvent
import app.analytics.events.PairPaySearchDriverViewedEvent
import app.di2.GenericDialogErrorEvent
import app.di2.PairingServiceErrorEvent
import app.net.Resource
import app.net.safeLet
import app.presentation.common.EmptyState
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.TabsViewModel
import app.presentation.common.boldSpan
import app.presentation.common.getDrawable
import app.presentation.common.getString
import app.presentation.common.trackAsync
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import app.pairing.PairingRepository
import app.result.DataResult
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pairing.PairingSuggestion
import pairing2.ConfirmPairingInfoUseCase
import trip.Driver
import trip.Vehicle
import trip.describe

/**
 * onPairingConfirmed gets the chosen ride and its pairing intent id. onDismissRequested goes into
 * the service error event, and dismissAction runs when the screen is exited.
 */
class PairingInfoSelectionViewModel(
    application: Application,
    private val pairingRepository: PairingRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val pairingService: ConfirmPairingInfoUseCase,
    private val onPairingConfirmed: (DomainPairingInfo, String) -> Unit,
    private val onDismissRequested: () -> Unit,
    private val dismissAction: suspend () -> Unit
) : TabsViewModel(application) {

    /**
     * Holds the rides from the latest search. A tapped row is matched back to its ride here by
     * booking reference, and search() replaces the contents on the main thread.
     */
    private val pairingResult = mutableListOf<DomainPairingInfo>()

    val searchText = MutableLiveData<String>().apply { value = "" }

    /**
     * What the last search found; null while a search is running.
     */
    private val searchResults = MutableLiveData<List<DomainPairingInfo>?>().apply { value = emptyList() }

    /**
     * Rows are rebuilt from the current selectedInfo on every call. The chosen ride is marked
     * selected, and every row is disabled while any ride is selected, so no second pick can start
     * while one is being confirmed.
     */
    private fun List<DomainPairingInfo>.toPairingItems(): List<PairingItem> =
        map { pairingInfo ->
            val reference = pairingInfo.bookingReferenceId
            val vehicle = pairingInfo.vehicle
            val formatted = vehicle?.describe()
            // Bolds from the start through the end of the model name. For "Blue Toyota Prius" with
            // model "Toyota", indexOf is 5 and the length is 6, so 0..11 is bold. The plain
            // formatted text is used when there is no model.
            val heading: CharSequence? = safeLet(formatted, vehicle?.model) { description, model ->
                description.boldSpan(0, description.indexOf(model) + model.length)
            } ?: formatted
            // Each field is shown only when its value is neither null nor empty.
            val suggestion = PairingSuggestion(
                plate = PropertyWithVisibility(
                    value = pairingInfo.vehicle?.plate,
                    canShowProperty = !pairingInfo.vehicle?.plate.isNullOrEmpty()
                ),
                driver = PropertyWithVisibility(
                    value = pairingInfo.driver?.name,
                    canShowProperty = !pairingInfo.driver?.name.isNullOrEmpty()
                ),
                make = PropertyWithVisibility(
                    value = pairingInfo.vehicle?.make,
                    canShowProperty = !pairingInfo.vehicle?.make.isNullOrEmpty()
                ),
                color = PropertyWithVisibility(
                    value = pairingInfo.vehicle?.color,
                    canShowProperty = !pairingInfo.vehicle?.color.isNullOrEmpty()
                )
            )
            PairingItem(
                bookingReferenceId = reference,
                text = heading,
                suggestion = suggestion,
                isSelected = pairingInfo == selectedInfo,
                onSelected = ::onPairingSelected,
                enabled = selectedInfo == null
            )
        }

    /**
     * position indexes into the rows last set on pairingItems. An out-of-range position sets
     * selectedInfo to null and does nothing more. The rows are reposted before confirmation
     * starts, so the list shows the choice and locks first. isLoading is posted false once the
     * confirmation job completes, whether it succeeds, fails or is cancelled.
     */
    private fun onPairingSelected(position: Int) {
        trackAsync(analyticsTracker, PairPaySearchDriverSelectedEvent)
        val selectedItem = pairingItems.value?.getOrNull(position)
        selectedInfo = selectedItem?.let {
            pairingResult.first { info -> info.bookingReferenceId == it.bookingReferenceId }
        }
        selectedInfo?.let { pairingInfo ->
            pairingItems.postValue(pairingResult.toPairingItems())
            viewModelScope.launch(Dispatchers.IO) {
                confirmPairingInfo(pairingInfo)
            }.invokeOnCompletion {
                isLoading.postValue(false)
            }
        }
    }

    /**
     * Searching lasts while searchResults holds null.
     */
    val isSearching: LiveData<Boolean> = searchResults.map { it == null }

    /**
     * Holds whichever source emitted last, so a search-text change can override what the last
     * search found and the reverse.
     */
    val hasItems = MediatorLiveData<Boolean>().apply {
        // Typing text sets this true even before any search runs. A search that then finds nothing
        // sets it back to false.
        addSource(searchText) { value = it.isNotEmpty() }
        addSource(searchResults) { value = !it.isNullOrEmpty() }
    }

    val pairingItems = MutableLiveData<List<PairingItem>>()

    /**
     * The value is set with postValue, so the empty state arrives when the main thread handles it,
     * not during construction.
     */
    val emptyState = MutableLiveData<EmptyState>().apply {
        postValue(
            EmptyState(
                image = getDrawable(R.drawable.ic_empty_pair),
                text = getString(R.string.pair_pay_search_driver_empty_state_description)
            )
        )
    }

    /**
     * This is the ride being confirmed. While it is non-null, every row stays disabled.
     */
    private var selectedInfo: DomainPairingInfo? = null

    override fun onEnter() {
        selectTab(3)
    }

    /**
     * dismissAction runs in viewModelScope, so it is cancelled if the view model is cleared before
     * it finishes.
     */
    override fun onExit() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction()
        }
    }

    /**
     * Looks up the rides whose reference matches the text typed. The list is cleared while the
     * search runs, and a failed search leaves it empty and shows the generic error.
     */
    fun search() {
        // A query of only spaces trims to empty and starts no search.
        val reference = searchText.value.orEmpty().trim()
        if (reference.isEmpty()) return
        selectedInfo = null
        // Null makes isSearching true and hasItems false until the result is posted.
        searchResults.postValue(null)
        viewModelScope.launch(Dispatchers.IO) {
            // Entries without a reference or fleet are dropped, so found can be shorter than the
            // reply.
            val found = when (val result = pairingRepository.getPairingInfo(reference)) {
                is DataResult.Success -> result.data.mapNotNull { it.toDomainPairingInfo() }
                is DataResult.Failure -> {
                    tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                    emptyList()
                }
            }
            // The backing list and the rows change together on the main thread, the same thread
            // clearSelection uses.
            withContext(Dispatchers.Main) {
                pairingResult.clear()
                pairingResult.addAll(found)
                pairingItems.value = found.toPairingItems()
            }
            // This is posted last, so isSearching turns false only after the new rows are in
            // place.
            searchResults.postValue(found)
        }
    }

    /**
     * A ride without a reference or fleet cannot be paired, so it is left out.
     */
    private fun PairingInfo.toDomainPairingInfo(): DomainPairingInfo? =
        safeLet(bookingReferenceId, fleetId) { reference, fleet ->
            DomainPairingInfo(
                bookingReferenceId = reference,
                fleetId = fleet,
                driver = driverName?.let { Driver(name = it, photoUrl = driverPhotoUrl) },
                vehicle = vehiclePlate?.let { Vehicle(plate = it) }
            )
        }

    /**
     * The pairing intent id goes on to code validation. An error the service explains offers to
     * leave the flow; any other failure, or a reply without an intent id, is a generic error.
     */
    private suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        // A null result is handled the same way as a failure.
        when (val result = pairingService.confirmPairingInfo(pairingInfo.bookingReferenceId, pairingInfo.fleetId)) {
            is ApiResult.Success<*> -> (result.data as? PairingIntentResponse)?.pairingIntentId?.let { onPairingConfirmed(pairingInfo, it) }
                ?: run {
                    // Clearing the selection re-enables the rows so that another ride can be
                    // picked.
                    clearSelection()
                    tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                }
            is ApiResult.Error -> {
                clearSelection()
                tripEvents.postValue(Resource(PairingServiceErrorEvent(onDismissRequested)))
            }
            is ApiResult.Failure, null -> {
                clearSelection()
                tripEvents.postValue(Resource(GenericDialogErrorEvent()))
            }
        }
    }

    /**
     * This writes selectedInfo and rebuilds the rows from pairingResult, and it does both on the
     * main thread, as search() does.
     */
    private suspend fun clearSelection() = withContext(Dispatchers.Main) {
        selectedInfo = null
        pairingItems.value = pairingResult.toPairingItems()
    }

    override fun refresh() {
        // Only the viewed analytics event is recorded; nothing is reloaded.
        trackAsync(analyticsTracker, PairPaySearchDriverViewedEvent)
    }
}
