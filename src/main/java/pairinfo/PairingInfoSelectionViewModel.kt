package pairinfo

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.net.ApiResult
import app.analytics.events.PairPaySearchDriverSelectedEvent
import app.analytics.events.PairPaySearchDriverViewedEvent
import app.di2.GenericDialogErrorEvent
import app.di2.PairingServiceErrorEvent
import app.net.Resource
import app.net.highlightModel
import app.presentation.common.EmptyState
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.TabsViewModel
import app.presentation.common.boldSpan
import app.presentation.common.getDrawable
import app.presentation.common.getString
import app.presentation.common.trackAsync
import booking.format
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairing.PairingRepository
import search.SearchResult
import service.PairingService
import suggestion.PairingSuggestion
import tracking.BookingTracker

class PairingInfoSelectionViewModel(
    application: Application,
    private val pairingRepository: PairingRepository,
    private val bookingTracker: BookingTracker,
    private val pairingService: PairingService,
    private val analyticsTracker: AnalyticsTracker,
    private val onPairingConfirmed: (DomainPairingInfo, String) -> Unit,
    private val onDismissRequested: () -> Unit,
    private val dismissAction: suspend () -> Unit
) : TabsViewModel(application) {

    private val pairingResult = mutableListOf<DomainPairingInfo>()

    val searchText = MutableLiveData<String>().apply { value = "" }

    private val searchResults = MutableLiveData<SearchResult>()

    private fun List<DomainPairingInfo>.toPairingItems(): List<PairingItem> =
        map { pairingInfo ->
            val reference = pairingInfo.bookingReferenceId
            val vehicle = pairingInfo.vehicle
            val formatted = vehicle?.format(getApplication())
            // Bolds from the start through the end of the model name. For "Blue Toyota Prius" with
            // model "Toyota", indexOf is 5 and the length is 6, so 0..11 is bold. The plain
            // formatted text is used when highlightModel yields null.
            val heading = formatted.highlightModel(vehicle?.model) { description, model ->
                description.boldSpan(0, description.indexOf(model) + model.length)
            } ?: formatted
            val suggestion = PairingSuggestion(
                plate = PropertyWithVisibility(
                    value = pairingInfo.vehicle?.plate,
                    visible = !pairingInfo.vehicle?.plate.isNullOrEmpty()
                ),
                driver = PropertyWithVisibility(
                    value = pairingInfo.driver?.name,
                    visible = !pairingInfo.driver?.name.isNullOrEmpty()
                ),
                make = PropertyWithVisibility(
                    value = pairingInfo.vehicle?.make,
                    visible = !pairingInfo.vehicle?.make.isNullOrEmpty()
                ),
                color = PropertyWithVisibility(
                    value = pairingInfo.vehicle?.color,
                    visible = !pairingInfo.vehicle?.color.isNullOrEmpty()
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
     * An out-of-range position leaves selectedInfo null and does nothing. first throws if
     * pairingResult has no entry with that booking reference.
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
                // Runs on the IO dispatcher, so onPairingConfirmed is also called from that
                // thread.
                confirmPairingInfo(pairingInfo)
            }.invokeOnCompletion {
                // Clears the progress indicator on success, failure or cancellation alike.
                showGlobalProgress.postValue(false)
            }
        }
    }

    /**
     * Loading lasts while accountTab holds null.
     */
    val isLoading: LiveData<Boolean> = Transformations.map(accountTab) { it == null }

    /**
     * Holds whichever source emitted last, so a search-text change can override the tab's value
     * and the reverse.
     */
    private val hasItems = MediatorLiveData<Boolean>().apply {
        addSource(searchText) { value = it.isNotEmpty() }
        addSource(accountTab) { value = it.isNotEmpty() }
    }

    val pairingItems = MutableLiveData<List<PairingItem>>()

    val emptyState = MutableLiveData<EmptyState>().apply {
        postValue(
            EmptyState(
                image = getDrawable(this@PairingInfoSelectionViewModel, R.drawable.ic_empty_pair),
                text = getString(this@PairingInfoSelectionViewModel, R.string.pair_pay_search_driver_empty_state_description)
            )
        )
    }

    private var selectedInfo: DomainPairingInfo? = null

    override fun onEnter() {
        selectTab(3)
    }

    /**
     * Launched in viewModelScope, so dismissAction is cancelled if the ViewModel is cleared first.
     */
    override fun onExit() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction()
        }
    }

    private suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        when (val result = pairingService.confirmPairingInfo(pairingInfo.bookingReferenceId, pairingInfo.fleetId)) {
            is ApiResult.Success -> onPairingConfirmed(pairingInfo, result.data.reference)
            is ApiResult.Error -> tripEvents.postValue(Resource(PairingServiceErrorEvent(onDismissRequested)))
            is ApiResult.Failure -> tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }

    override fun refresh() {
        trackAsync(analyticsTracker, PairPaySearchDriverViewedEvent)
    }
}
