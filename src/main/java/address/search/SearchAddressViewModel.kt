/*
 * Turns a search query into address suggestions and switches tabs for loading, error, empty or
 * filled states. When a suggestion is picked, it turns that suggestion into a full address. Raw
 * matches are kept in rawSuggestions, while mapped list items live in suggestionsLiveData. A
 * selection uses the item's position to get its id, then looks the match up by id. Subclasses
 * supply the initial query, the reload behaviour and what to do once selectedAddress is set. After
 * that callback, the whole state is cleared.
 */
package address.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.DataResult
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2
import address.AddressRepository
import addresssearch.AddressSearchResult
import suggestion.AddressSuggestion
import usecase.LocationAddressesUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.m7ride.passengerapp.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.addresssuggestion.AddressSuggestionItem
import ui.addresssuggestion.AddressSuggestionViewModel

// Tab indexes passed to selectTab
private const val GOOGLE_OR_SUGGESTION_LIST = 0
private const val SERVER_ERROR = 1
private const val SUGGESTIONS_LOADING = 2
private const val NO_SUGGESTIONS = 3

abstract class SearchAddressViewModel(
    application: Application,
    private val suggestionRepository: LocationAddressesUseCase,
    private val placeRepository: AddressRepository,
    private val onBackCallback: (() -> Unit)?
) : TabsViewModel(application) {

    abstract fun reloadSuggestions()

    abstract fun getQuery(): String

    var selectedAddress: DomainAddress? = null

    /**
     * Kept public so the fragment's text watcher can cancel and replace the debounced search.
     */
    var searchJob: Job? = null
    private var selectionJob: Job? = null

    var addressLiveData = MutableLiveData<DomainAddress>()
        private set

    var queryLiveData = MutableLiveData<String>()
        private set
    var descriptionLiveData = MutableLiveData<String>()
        private set
    var suggestionsLiveData = MutableLiveData<List<AddressSuggestionItem>>()
        private set
    var isGoogleLiveData = MutableLiveData<Boolean>()
        private set

    /**
     * fetchAddressSuggestions appends to this list, and the fragment runs that on Dispatchers.IO.
     * onSuggestionItemSelected searches it. A copy-on-write list lets that search iterate a stable
     * snapshot while an append happens.
     */
    private val rawSuggestions: MutableList<AddressSuggestion> = CopyOnWriteArrayList()

    abstract suspend fun onAddressSelected()

    override fun onEnter() {
        queryLiveData.postValue(getQuery())
    }

    override fun onExit() {
        clearState()
        onBackCallback?.invoke()
    }

    override fun refresh() {
        reloadSuggestions()
    }

    /**
     * Each LiveData is replaced by a new, empty instance rather than reset. Observers registered
     * on the earlier instances therefore get no further values.
     */
    protected fun clearState() {
        selectedAddress = null
        addressLiveData = MutableLiveData()
        queryLiveData = MutableLiveData()
        descriptionLiveData = MutableLiveData()
        suggestionsLiveData = MutableLiveData()
        isGoogleLiveData = MutableLiveData()
        rawSuggestions.clear()
    }

    suspend fun fetchAddressSuggestions(query: String) {
        // The loading tab is shown before the repository call. The result then switches it to the
        // empty, list or error tab.
        selectTab(SUGGESTIONS_LOADING)
        val countryCode = getString2(R.string.country_code)
        val result = suggestionRepository.getAddresses(query, countryCode)
        when (result) {
            is AddressSearchResult.Success -> {
                val payload = result.data
                if (payload.addresses.isEmpty()) selectTab(NO_SUGGESTIONS) else selectTab(
                        GOOGLE_OR_SUGGESTION_LIST
                    )
                // Matches are appended, not replaced, so raw entries build up across queries until
                // onTextCleared or clearState runs. The lookup by id takes the first entry with
                // that id.
                rawSuggestions += payload.addresses
                // The flag is true only when the source is exactly "google".
                isGoogleLiveData.postValue(payload.source == "google")
                suggestionsLiveData.postValue(mapSuggestions(payload.addresses))
            }

            // No matches come as an empty Success (NO_SUGGESTIONS tab above).
            is AddressSearchResult.Loading -> selectTab(SUGGESTIONS_LOADING)

            is AddressSearchResult.Failure -> {
                selectTab(SERVER_ERROR)
            }
        }
    }

    /**
     * Returns an empty list until the first value is set, so the adapter can read it before any
     * search.
     */
    fun getSuggestionList() = suggestionsLiveData.value.orEmpty()

    /**
     * Each item carries the match id and its description, plus the callback that later receives
     * the tapped position.
     */
    private fun mapSuggestions(matches: List<AddressSuggestion>) = matches.map { addressMatch ->
        AddressSuggestionViewModel(
            addressMatch.id,
            addressMatch.address.description,
            ::onSuggestionItemSelected
        )
    }

    fun onTextCleared() {
        rawSuggestions.clear()
        selectedAddress = null
        descriptionLiveData.postValue(null)
        suggestionsLiveData.postValue(mapSuggestions(emptyList()))
        isGoogleLiveData.postValue(false)
    }

    private fun onSuggestionItemSelected(position: Int) {
        // A second tap cancels a still-running fetch started by an earlier tap. Only the fetch
        // branch stores its job here.
        selectionJob?.cancel()
        // Returns quietly if no list is loaded yet or the id is no longer among the raw matches.
        val id = suggestionsLiveData.value?.get(position)?.id ?: return
        val addressMatch = rawSuggestions.find { addressMatch ->
            addressMatch.id == id
        } ?: return
        val address = addressMatch.address
        // A match without coordinates is fetched in full by id. If the result is not Success,
        // nothing is selected and the state stays as it was.
        if (address.coordinates == null) {
            selectionJob = viewModelScope.launch(Dispatchers.IO) {
                val result = placeRepository.getAddress(id)
                if (result is DataResult.Success) {
                    selectedAddress = result.data
                    descriptionLiveData.postValue(selectedAddress?.description)
                    // onAddressSelected runs before clearState so the subclass can still read
                    // selectedAddress.
                    onAddressSelected()
                    clearState()
                }
            }
        } else {
            selectedAddress = address
            descriptionLiveData.postValue(selectedAddress?.description)
            viewModelScope.async(Dispatchers.IO) {
                onAddressSelected()
                clearState()
            }
        }
    }
}
