/*
 * Builds the favourite-address search screen and connects its search field, suggestion list and
 * toolbar to a LorneTiaViewModel subclass. Typing goes through AddressTextWatcher, which cancels
 * any pending lookup and starts a new one after a 350 ms pause unless the text equals the chosen
 * address. The field's second listener wipes every piece of search state in the view model. Two
 * LiveData observers act on any emission, whatever its value: hasSelectedAddressLiveData refocuses
 * the field, and selectedAddressLiveData navigates up through the subclass's router. onResume
 * refocuses the field and calls refresh, which logs a screen event.
 */
package lornetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchBinding
import app.di2.ViewClickListener
import app.di2.ViewModelFragment
import app.net.SimpleTextWatcher
import app.net.TouchEventAdapter
import app.net.hideKeyboard
import app.transport.DispatchingCallback
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import ui.addresssuggestion.AddressSuggestionAdapter

abstract class LorneTiaFragment<T : LorneTiaViewModel>(
    viewModelClass: Class<T>
) : ViewModelFragment<T>(viewModelClass) {

    private inner class AddressTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Trimming means whitespace-only text counts as empty and starts no search.
            val query = text.toString().trim()

            // Cancelling on every change, even when no new search follows, means only the last
            // keystroke within the delay reaches the repository.
            viewModel.fetchJob?.cancel()

            // Address search must be performed only if the query is NOT empty
            if (query.isNotEmpty()) {
                // Address search must be performed only if the previous selected address does not
                // match the query
                if (query != viewModel.selectedAddress?.description) {
                    // The job is stored on the view model so the next keystroke can cancel it; the
                    // request runs on the IO dispatcher.
                    viewModel.fetchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Debounce: typing "Ma" then "Mai" within 350 ms cancels the "Ma" job
                        // during this delay, so only "Mai" is searched.
                        delay(350)
                        viewModel.fetchAddressSuggestions(query)
                    }
                }
            }
        }
    }

    /**
     * A single observer class switches on a mode flag; the emitted value is ignored, so false or
     * null triggers the action as readily as true.
     */
    private class AddressObserver(
        private val fragment: LorneTiaFragment<*>,
        private val option: Int
    ) : Observer<Any?> {

        companion object {
            const val SEARCH_ADDRESS_MODE = 0
            const val SELECT_ADDRESS_MODE = 1
        }

        override fun onChanged(t: Any?) {
            when (option) {
                SEARCH_ADDRESS_MODE -> fragment.binding.apply {
                    fragmentLorneTiaAddress.editText.requestFocus()
                    fragmentLorneTiaAddress.isSelected = true
                }
                // Leaves the screen through the router the concrete fragment supplies.
                SELECT_ADDRESS_MODE -> fragment.getRouter().navigateUp()
            }
        }

    }

    private lateinit var autoCompleteAdapter: AddressSuggestionAdapter

    private val textWatcher = AddressTextWatcher()

    protected lateinit var binding: SearchBinding
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favourite_address, container, false)

        // The adapter reads the latest posted suggestions through this lambda on demand; while
        // nothing has been posted it sees an empty list.
        autoCompleteAdapter = AddressSuggestionAdapter { viewModel.suggestionsLiveData.value ?: emptyList() }

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LorneTiaFragment.viewModel
            toolbar.setNavigationOnClickListener(ViewClickListener(this@LorneTiaFragment))
            toolbar.inflateMenu(R.menu.menu_favourite_address_fragment)
            toolbar.setOnMenuItemClickListener(DispatchingCallback(this@LorneTiaFragment))
            recyclerView.adapter = autoCompleteAdapter
            // Touching the list hides the keyboard, and returning false lets the RecyclerView
            // still receive the scroll or tap.
            recyclerView.addOnItemTouchListener(object : TouchEventAdapter() {
                override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
                    view.hideKeyboard()
                    return false
                }
            })
            fragmentLorneTiaAddress.apply {
                setSearchFocusChangeListener { _, hasFocus ->
                    isPressed = hasFocus
                }
                // The lambda resets the view model to a blank search: cached suggestions,
                // selection, search text, shown rows, attribution and the selection flag.
                setTextListeners(textWatcher) {
                    this@LorneTiaFragment.viewModel.apply {
                        suggestions.clear()
                        selectedAddress = null
                        searchTextLiveData.postValue(null)
                        // Posts an empty row list rather than null.
                        suggestionsLiveData.postValue(mapSuggestions(emptyList()))
                        showGoogleAttributionLiveData.postValue(false)
                        // Posting false also fires the SEARCH_ADDRESS_MODE observer, which puts
                        // focus back on the field.
                        hasSelectedAddressLiveData.postValue(false)
                    }
                }
            }
        }

        viewModel.apply {
            // Observers are bound to the view lifecycle, so they are removed when the view is
            // destroyed even though the view model lives on.
            hasSelectedAddressLiveData.observe(viewLifecycleOwner, AddressObserver(this@LorneTiaFragment, AddressObserver.SEARCH_ADDRESS_MODE))
            selectedAddressLiveData.observe(viewLifecycleOwner, AddressObserver(this@LorneTiaFragment, AddressObserver.SELECT_ADDRESS_MODE))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        with(binding.fragmentLorneTiaAddress) {
            editText.requestFocus()
            isPressed = true
        }

        viewModel.refresh()
    }

    /**
     * Fixed true for every screen built on this class.
     */
    override val isEditFavouriteScreen get() = true

    /**
     * Each subclass decides which NavController handles navigate-up.
     */
    protected abstract fun getRouter(): NavController

}
