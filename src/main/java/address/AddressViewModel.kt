/*
 * Drives a pickup and destination address picker. Typing in either field runs a debounced address
 * search whose results become a suggestion list. A tapped suggestion, favourite or recent address
 * is written into the focused half of a draft booking. The focused field, held in fieldType,
 * decides which half a selection fills, and MediatorLiveData rebuilds both field cells and the
 * toolbar when their text or focus changes. An untouched copy of the loaded booking is kept so
 * that exiting saves it back, while completing a selection saves the draft and calls onSubmit once
 * both addresses have coordinates.
 */
package address

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.address.AddressItemModel
import app.analytics.events.LorneTiaSelectedPickupDestination
import app.analytics.events.FavouriteHomeSelected
import app.analytics.events.FavouriteWorkSelectedOnPickupDestinationEvent
import app.analytics.events.PickupDestinationViewedEvent
import app.analytics.events.RecentAddressSelectedEvent
import app.analytics.events.SetDestinationSelectedOnPickupDestinationEvent
import app.analytics.events.SetPickupSelectedOnPickupDestinationEvent
import app.presentation.common.TabsViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.presentation.common.trackEventSuspend
import app.ui.cell.ActionableTextModel
import app.ui.cell.IconModel
import bookingstatus.BookingStatusSource
import app.address.builder.AddressItemFactory
import analytics.AnalyticsTracker
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.presentation.AddressFieldType
import com.m7ride.passengerapp.R
import app.recents.RecentAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import addresssearch.AddressSearchResult
import suggestion.AddressSuggestion
import domain.Booking
import requests.RequestHandler
import result.FlightNumberResult
import address.AddressRepository
import ui.models.SearchItemCellModel
import ui.models.ToolbarModel
import usecase.LocationAddressesUseCase

/**
 * onSubmit and onDismiss are suspend callbacks that run inside IO coroutines launched here, and
 * navigator only receives analytics events.
 */
open class AddressViewModel(
    application: Application,
    private val searchUseCase: LocationAddressesUseCase,
    internal val addressRepository: AddressRepository,
    private val bookingUseCase: BookingStatusSource,
    private val saveAddressUseCase: RequestHandler,
    private val onSubmit: suspend () -> Unit,
    private val onDismiss: suspend () -> Unit,
    val navigator: AnalyticsTracker
) : TabsViewModel(application) {
    /**
     * Invoked by resolveSelection only when completeSelection finds coordinates on both addresses.
     */
    var submitCallback: (() -> Unit)? = null
    /**
     * Holds the pending debounced search; each fetchSuggestions call cancels it, so only the last
     * query typed within 350 ms reaches the search.
     */
    private var fetchJob: Job? = null
    /**
     * Cancelled on every suggestion tap, so only the latest tap's background lookup keeps running.
     */
    private var selectionJob: Job? = null
    /**
     * Selection handlers read this field directly, while fieldTypeLiveData mirrors it for
     * observers through postValue and may lag behind it.
     */
    internal var fieldType: AddressFieldType? = null
    private val fieldTypeLiveData = MutableLiveData<AddressFieldType?>()
    /**
     * Both focus flags are false while fieldType is null.
     */
    val pickupFocused: LiveData<Boolean> = fieldTypeLiveData.map { it == AddressFieldType.PICKUP }
    val destinationFocused: LiveData<Boolean> = fieldTypeLiveData.map { it == AddressFieldType.DESTINATION }
    /** Whether an address field is being searched, so the selection area shows. */
    val isSelectionVisible: LiveData<Boolean> = fieldTypeLiveData.map { it != null }
    val pickupText = MutableLiveData<String>()
    val destinationText = MutableLiveData<String>()

    /**
     * Text and focus both feed the same builder, so the pickup cell is rebuilt with fresh
     * callbacks whenever either changes.
     */
    val pickupState = MediatorLiveData<SearchItemCellModel>().apply {
        addSource(pickupText) { buildPickupState() }
        addSource(pickupFocused) { buildPickupState() }
    }

    val destinationState = MediatorLiveData<SearchItemCellModel>().apply {
        addSource(destinationText) { buildDestinationState() }
        addSource(destinationFocused) { buildDestinationState() }
    }

    /**
     * The OK action depends on coordinates rather than text, but completeSelection and
     * applyBooking repost both texts after changing the draft, which triggers this rebuild.
     */
    val screenState = MediatorLiveData<ToolbarModel>().apply {
        addSource(pickupText) { updateScreenState() }
        addSource(destinationText) { updateScreenState() }
    }

    /**
     * savedBooking holds booking.copy() from applyBooking and is saved on exit, while bookingDraft
     * keeps the passed instance that selections mutate in place.
     */
    private var savedBooking = Booking()
    internal var bookingDraft = Booking()
    /**
     * Filled and cleared from IO coroutines and searched by id in suggestion click handlers, so a
     * copy-on-write list lets reads proceed while it is replaced.
     */
    private val domainSuggestions = CopyOnWriteArrayList<AddressSuggestion>()
    val listItems = MutableLiveData<List<AddressItemModel>>()
    /** Whether the suggestions list has rows to show. */
    val isSuggestionsShown: LiveData<Boolean> = listItems.map { it.isNotEmpty() }
    /**
     * True only when the last successful search reported the source "google".
     */
    val isGoogleAddress = MutableLiveData<Boolean>()

    /** The sheet's containers follow the search tabs: results (0), failure (1), search running (2). */
    @JvmField val primaryVisibleData: LiveData<Boolean> = isEnabled
    @JvmField val secondaryVisibleData: LiveData<Boolean> = isVisible
    @JvmField val progressVisibleData: LiveData<Boolean> = isSelected
    /**
     * Shows the progress tab before the network call, then chooses a tab from the result; a
     * Failure leaves the previous list and suggestions in place.
     */
    private suspend fun searchAddresses(q: String) {
        selectTab(2)

        when (val result = searchUseCase.getAddresses(q, getString(R.string.country_code))) {
            is AddressSearchResult.Loading -> {
                selectTab(0)
                domainSuggestions.clear()
                listItems.postValue(toSuggestionItems(emptyList()))
            }

            is AddressSearchResult.Failure -> selectTab(1)
            is AddressSearchResult.Success -> {
                if (result.data.addresses.isNullOrEmpty()) {
                    selectTab(3)
                } else {
                    selectTab(0)
                }
                // The suggestions are replaced before the list is posted, so click handlers that
                // look up ids find the rows on screen.
                domainSuggestions.clear()
                domainSuggestions.addAll(result.data.addresses)
                isGoogleAddress.postValue(result.data.source == "google")
                listItems.postValue(toSuggestionItems(result.data.addresses))
            }
        }
    }

    /**
     * If a field is focused, updateFieldType(null) moves focus to pickup or destination rather
     * than clearing it. When both coordinates are present, completeSelection has already launched
     * the save, otherwise the draft is saved here.
     */
    suspend fun resolveSelection() {
        updateFieldType(null)

        if (completeSelection()) {
            submitCallback?.invoke()
        } else {
            saveAddressUseCase.handle(bookingDraft)
        }
    }

    /**
     * All later edits touch only bookingDraft.
     */
    fun applyBooking(booking: Booking) {
        savedBooking = booking.copy()
        bookingDraft = booking
        pickupText.postValue(booking.pickupAddress?.description.orEmpty())
        destinationText.postValue(booking.destinationAddress?.description.orEmpty())
    }

    /**
     * Sets fieldType to null directly, unlike updateFieldType(null). It saves savedBooking,
     * discarding draft edits, before calling onDismiss in the same coroutine.
     */
    override fun onExit() {
        fieldType = null
        fieldTypeLiveData.postValue(null)

        viewModelScope.launch(Dispatchers.IO) {
            saveAddressUseCase.handle(savedBooking)
            onDismiss()
        }
    }

    /**
     * Only the focused field's address and text are cleared, and null focus does nothing.
     * LiveData.setValue must run on the main thread.
     */
    fun clearSelectedField() {
        when (fieldType) {
            AddressFieldType.PICKUP -> {
                bookingDraft.pickupAddress = null
                pickupText.value = ""
            }

            AddressFieldType.DESTINATION -> {
                bookingDraft.destinationAddress = null
                destinationText.value = ""
            }

            else -> {}
        }
    }

    /**
     * An empty input yields an empty list with no header, so isSuggestionsShown turns false.
     */
    fun clearSuggestions() {
        domainSuggestions.clear()
        listItems.postValue(toSuggestionItems(domainSuggestions))
    }

    /**
     * Reposting both texts from the draft makes a field show its chosen address instead of the
     * typed query. The result is returned at once, while the save and submit finish
     * asynchronously.
     */
    fun completeSelection(): Boolean {
        domainSuggestions.clear()
        pickupText.postValue(bookingDraft.pickupAddress?.description.orEmpty())
        destinationText.postValue(bookingDraft.destinationAddress?.description.orEmpty())

        val areTwoAddressesSelected = hasBothCoordinates()
        if (areTwoAddressesSelected) {
            // Saving and submitting in one coroutine makes onSubmit run only after the draft is
            // handled.
            viewModelScope.launch(Dispatchers.IO) {
                saveAddressUseCase.handle(bookingDraft)
                requestSubmitAddresses2()
            }
        }

        return areTwoAddressesSelected
    }

    /**
     * For example, with destination focused and draft "Main St", the query "Main St" returns
     * without searching. The query "" against "" clears the field and list, and its job ends after
     * the delay. The query "Mai" searches after 350 ms unless another keystroke cancels it.
     */
    fun fetchSuggestions(query: String) {
        fetchJob?.cancel()
        // The cancel above still runs, so a pending search is dropped once both addresses have
        // coordinates.
        if (hasBothCoordinates()) return

        // This is null when no field is focused, and orEmpty turns it into "".
        val existing = when (fieldType) {
            AddressFieldType.PICKUP -> bookingDraft.pickupAddress?.description.orEmpty()

            AddressFieldType.DESTINATION -> bookingDraft.destinationAddress?.description.orEmpty()

            else -> null
        }

        if (query == existing.orEmpty()) {
            if (query.isEmpty()) {
                clearSelectedField()
            }

            if (query.isNotEmpty()) return

            clearSuggestions()
        }

        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // Debounce typing before searching
            delay(350)

            if (query.isNotEmpty()) {
                searchAddresses(query)
            }
        }
    }

    /**
     * Analytics run fire-and-forget. The address goes to pickup only when pickup is focused,
     * otherwise to destination, including when nothing is focused. Focus then moves to the default
     * field for the updated draft.
     */
    fun handleFavouriteSelected(favourite: DomainFavourite): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            when (favourite.type) {
                DomainFavouriteType.HOME ->
                    trackEventSuspend(navigator, FavouriteHomeSelected)

                DomainFavouriteType.WORK ->
                    trackEventSuspend(navigator, FavouriteWorkSelectedOnPickupDestinationEvent)

                DomainFavouriteType.CUSTOM ->
                    trackEventSuspend(navigator, LorneTiaSelectedPickupDestination)

                else -> {}
            }
        }

        if (fieldType == AddressFieldType.PICKUP) {
            bookingDraft.pickupAddress = favourite.address
        } else {
            bookingDraft.destinationAddress = favourite.address
        }

        updateFieldType(null)

        return completeSelection()
    }

    /**
     * Follows the favourite path, with one analytics event for every recent address.
     */
    fun handleRecentSelected(recent: RecentAddress): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            trackAsync(navigator, RecentAddressSelectedEvent)
        }
        if (fieldType == AddressFieldType.PICKUP) {
            bookingDraft.pickupAddress = recent.address
        } else {
            bookingDraft.destinationAddress = recent.address
        }

        updateFieldType(null)

        return completeSelection()
    }

    /**
     * Needs coordinates, not just addresses, so a chosen address without coordinates does not
     * count.
     */
    fun hasBothCoordinates(): Boolean =
        bookingDraft.pickupAddress?.coordinates != null &&
            bookingDraft.destinationAddress?.coordinates != null

    /**
     * Null picks the default field. onReadyToLoadBooking then reloads the booking asynchronously
     * and overwrites both the draft and savedBooking.
     */
    fun switchField(type: AddressFieldType?) {
        setSelectedField(type)
        fieldTypeLiveData.postValue(fieldType)
        onReadyToLoadBooking()
        updateScreenState()
    }

    override fun refresh() {
        trackAsync(navigator, PickupDestinationViewedEvent)
    }

    /**
     * Suggestions without a description are dropped, and a header is prepended only when a row
     * remains. For example, three suggestions with one lacking a description give two rows plus
     * the header.
     */
    private fun toSuggestionItems(
        list: List<AddressSuggestion>
    ): List<AddressItemModel> {
        val models = list.mapNotNull { suggestion ->
            val description = suggestion.address.description ?: return@mapNotNull null
            val itemId = suggestion.id

            AddressItemFactory.suggestionItem(
                itemId = itemId,
                icon = R.drawable.ic_map_pin,
                label = description,
                onClick = { id ->
                    selectionJob?.cancel()

                    val selectedSuggestion =
                        domainSuggestions.firstOrNull { it.id == id } ?: return@suggestionItem

                    if (selectedSuggestion.address.coordinates == null) {
                        // Without coordinates, the tapped id is resolved in the background. With
                        // coordinates, the address goes to pickup if pickup is focused, otherwise
                        // to destination. A tap after the list was cleared finds no match and does
                        // nothing.
                        selectionJob = viewModelScope.launch(Dispatchers.IO) {
                            onSuggestionItemSelected(id)
                        }
                    } else if (domainSuggestions.firstOrNull { it.id == id } != null) {
                        if (fieldType == AddressFieldType.PICKUP) {
                            bookingDraft.pickupAddress = selectedSuggestion.address
                        } else {
                            bookingDraft.destinationAddress = selectedSuggestion.address
                        }

                        viewModelScope.launch(Dispatchers.IO) {
                            onSuggestionNoCoverage()
                        }
                    }
                }
            )
        }.toMutableList()

        if (models.isNotEmpty()) {
            models.add(
                0,

                AddressItemFactory.header(
                    label = getString(R.string.addresses_screen_label_suggestions)
                )
            )
        }

        return models
    }
    /**
     * A failure applies an empty Booking, which blanks both fields and the booking that exit will
     * save.
     */
    private fun onReadyToLoadBooking() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = bookingUseCase.getBookingStatus()) {
                is FlightNumberResult.Success ->
                    applyBooking(result.booking)

                is FlightNumberResult.Failure ->
                    applyBooking(Booking())
            }
        }
    }

    /**
     * If nothing changed, this does nothing. Otherwise setSelectedField turns null into a default
     * field, so only an already-null fieldType stays null.
     */
    private fun updateFieldType(type: AddressFieldType?) {
        if (fieldType != type) {
            setSelectedField(type)
            fieldTypeLiveData.postValue(fieldType)
        }
    }

    /**
     * Called both after a completed selection and by the toolbar OK action. It clears
     * domainSuggestions but not listItems.
     */
    private fun requestSubmitAddresses2() {
        domainSuggestions.clear()

        viewModelScope.launch(Dispatchers.IO) {
            onSubmit()
        }
    }

    /**
     * Every field change also empties the suggestion list and returns to tab 0.
     */
    private fun setSelectedField(type: AddressFieldType?) {
        // Without an explicit field, focus pickup until it is set
        fieldType = type ?: if (bookingDraft.pickupAddress == null) {
            AddressFieldType.PICKUP
        } else {
            AddressFieldType.DESTINATION
        }

        clearSuggestions()
        selectTab(0)
    }

    /**
     * Focus is read from destinationFocused, which follows fieldType through postValue. Setting
     * the text re-runs this builder before fetchSuggestions runs. A tag that is not an
     * AddressFieldType becomes null, which picks the default field.
     */
    private fun buildDestinationState() {
        val text = destinationText.value.orEmpty()
        val hint = getString(R.string.addresses_screen_hint_destination)

        destinationState.postValue(
            SearchItemCellModel(
                text = text,
                hint = hint,
                tag = AddressFieldType.DESTINATION,
                isFocused = destinationFocused.value ?: false,
                onTextChanged = { newText ->
                    destinationText.value = newText
                    fetchSuggestions(newText)
                },
                onClear = {
                    clearSuggestions()
                    clearSelectedField()
                    selectTab(0)
                },
                onFocus = { tag ->
                    updateFieldType(tag as? AddressFieldType)

                    trackAsync(navigator, SetDestinationSelectedOnPickupDestinationEvent)
                }
            )
        )
    }

    /**
     * Mirrors buildDestinationState for pickup, with its own hint, tag and analytics event.
     */
    private fun buildPickupState() {
        val text = pickupText.value.orEmpty()
        val hint = getString(R.string.addresses_screen_hint_pickup)

        pickupState.postValue(
            SearchItemCellModel(
                text = text,
                hint = hint,
                tag = AddressFieldType.PICKUP,
                isFocused = pickupFocused.value ?: false,
                onTextChanged = { newText ->
                    pickupText.value = newText
                    fetchSuggestions(newText)
                },
                onClear = {
                    clearSuggestions()
                    clearSelectedField()
                    selectTab(0)
                },
                onFocus = { tag ->
                    updateFieldType(tag as? AddressFieldType)

                    trackAsync(navigator, SetPickupSelectedOnPickupDestinationEvent)
                }
            )
        )
    }

    /**
     * The back arrow always exits through onExit, and the OK action appears only while both
     * addresses have coordinates.
     */
    private fun updateScreenState() {
        val navigationIcon = IconModel(
            resourceId = R.drawable.ic_arrow_left,
            onClick = { onExit() }
        )

        val action = if (hasBothCoordinates()) {
            ActionableTextModel(
                text = getString(R.string.generic_menu_ok),
                onClick = { requestSubmitAddresses2() }
            )
        } else {
            null
        }

        screenState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = navigationIcon,
                toolbarAction = action
            )
        )
    }
}
