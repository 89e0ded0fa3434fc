/*
 * Holds the state and search logic shared by the add and edit favourite-address screens.
 * Subclasses supply the title strings and what saving an address means. fetchAddressSuggestions
 * calls the address use case, selects a tab for each outcome, appends results to the synchronized
 * suggestions list and posts them as row items built by mapSuggestions. Each row's click handler
 * resolves the tapped position to an id, then either starts a coordinate lookup or stores
 * selectedAddress and calls onAddressSaved. setFavouriteType takes the type from its argument or
 * from the repository's current customer, falling back to CUSTOM.
 */
package lornetia

import addresssearch.AddressSearchResult
import analytics.AnalyticsTracker
import analytics.events.ScreenEvents
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.presentation.common.TabsViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R
import customer.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Collections
import address.AddressRepository
import data.DataRepository
import app.result.DataResult
import suggestion.AddressSuggestion
import ui.addresssuggestion.AddressSuggestionItem
import ui.addresssuggestion.AddressSuggestionViewModel
import usecase.LocationAddressesUseCase

abstract class LorneTiaViewModel(
    application: Application,
    protected val favouritesRepository: DataRepository,
    protected val addressSearchRepository: LocationAddressesUseCase,
    val placesRepository: AddressRepository,
    protected val onCloseCallback: (() -> Unit)?,
    protected val analyticsTracker: AnalyticsTracker,
) : TabsViewModel(application) {

    /**
     * Public so the fragment's text watcher can cancel and replace the pending search.
     */
    var fetchJob: Job? = null
    /**
     * Coordinate lookup started by a tapped row; the next tap cancels it.
     */
    private var suggestionJob: Job? = null
    @set:JvmName("assignFavouriteType") // setFavouriteType(type) below owns the plain setter name
    var favouriteType: DomainFavouriteType? = null
    var selectedAddress: DomainAddress? = null
    /**
     * Synchronized because IO coroutines add to it while click handlers search it; iteration such
     * as find still needs the explicit lock used in mapSuggestions.
     */
    val suggestions: MutableList<AddressSuggestion> = Collections.synchronizedList(mutableListOf())
    /**
     * Only EditLorneTiaViewModel posts here; the fragment navigates up on any emission.
     */
    val selectedAddressLiveData = MutableLiveData<DomainAddress?>()

    val titleLiveData = MutableLiveData<String>()
    val searchTextLiveData = MutableLiveData<String?>()
    val suggestionsLiveData = MutableLiveData<List<AddressSuggestionItem>?>()
    val showGoogleAttributionLiveData = MutableLiveData<Boolean?>()
    /**
     * Any emission refocuses the search field in the fragment.
     */
    val hasSelectedAddressLiveData = MutableLiveData<Boolean?>()

    abstract fun onAddressSaved()

    abstract fun updateScreenTitle(favouriteType: DomainFavouriteType?)

    override fun onExit() {
        onCloseCallback?.invoke()
    }

    /**
     * Passing null makes both subclasses show their custom title; the flag reports whether an
     * address is already chosen.
     */
    fun resetToCustomType() {
        favouriteType = DomainFavouriteType.CUSTOM
        updateScreenTitle(null)
        hasSelectedAddressLiveData.postValue(selectedAddress != null)
    }

    fun setFavouriteType(type: DomainFavouriteType?) {
        if (type != null) {
            favouriteType = type
            updateScreenTitle(type)
        } else {
            // With no type given, the customer's CreateFavourite state supplies it; any other
            // customer, or a failed lookup, falls back to CUSTOM.
            when (val result = favouritesRepository.currentCustomer()) {
                is DataResult.Success -> {
                    val customer = result.data
                    if (customer is Customer.CreateFavourite) {
                        favouriteType = customer.type
                        updateScreenTitle(customer.type)
                    } else {
                        resetToCustomType()
                    }
                }
                is DataResult.Failure -> resetToCustomType()
            }
        }
    }

    /**
     * Each row captures only the id and description; the click handler reads the position from the
     * currently posted list.
     */
    fun mapSuggestions(searchResult: List<AddressSuggestion>) : List<AddressSuggestionItem> {
        return searchResult.map { address ->
            AddressSuggestionViewModel(address.id, address.address.description) { position ->
                // Cancel offloaded tasks
                suggestionJob?.cancel()

                // Worked case: a tap at position 2 takes the id of the third posted row, then
                // finds the suggestion with that id under the list's lock.
                suggestionsLiveData.value?.get(position)?.id?.let { id ->
                    synchronized(suggestions) { suggestions.find { item -> item.id == id } }?.let { item ->
                        // Get place coordinates if not available
                        if (item.address.coordinates == null) {
                            // Without coordinates, the lookup is handed to fetchCoordinates on IO,
                            // and selection is not made here.
                            suggestionJob = viewModelScope.launch(Dispatchers.IO) {
                                fetchCoordinates(this@LorneTiaViewModel, id)
                            }
                        } else {
                            // With coordinates, the address is selected at once, its description
                            // fills the search text, and the subclass saves it.
                            selectedAddress = item.address
                            searchTextLiveData.postValue(selectedAddress?.description)
                            onAddressSaved()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs the screen event; no data is reloaded.
     */
    override fun refresh() {
        trackAsync(
            analyticsTracker,
            ScreenEvents.lorneTiaScreen
        )
    }

    /**
     * Selects tab 2 before the request, then tab 3 for an empty result, tab 0 for results or
     * failure, and tab 1 if Loading is returned.
     */
    suspend fun fetchAddressSuggestions(text: String) {
        selectTab(2)
        when (val result = addressSearchRepository.getAddresses(text, getString(R.string.country_code))) {
            is AddressSearchResult.Success -> result.data.let { search ->
                search.addresses
                    .apply { if (isEmpty()) selectTab(3) else selectTab(0) }
                    .also { filteredList -> suggestions.addAll(filteredList) }
                    .also { adjustedList ->
                        showGoogleAttributionLiveData.postValue(search.source == "google")
                        // Results are appended to suggestions, which is emptied only on failure or
                        // when the field is cleared, so ids from earlier queries stay findable.
                        suggestionsLiveData.postValue(mapSuggestions(adjustedList))
                    }
            }
            is AddressSearchResult.Failure -> {
                // On failure, both the cached suggestions and the shown rows are emptied.
                selectTab(0)
                suggestions.clear()
                suggestionsLiveData.postValue(mapSuggestions(emptyList()))
            }
            is AddressSearchResult.Loading ->
                selectTab(1)
        }
    }

}
