/*
 * Shows an address search screen in which typed text is debounced into suggestion queries on the
 * view model, and the results appear in a list. The adapter pulls its items from the view model,
 * and the fragment refreshes it whenever suggestionsLiveData changes. Focus on the search field
 * shows or hides the keyboard and mirrors the pressed state. Touching the results list hides the
 * keyboard. Each time the screen resumes, it focuses the input and asks the view model to reload
 * suggestions.
 */
package address.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultsBindingBase
import app.di2.ViewClickListener
import app.di2.ViewModelFragment
import app.net.SimpleTextWatcher
import app.net.TouchEventAdapter
import app.net.hideKeyboard
import app.net.showKeyboard
import com.belronex.passengerapp.presentation.SearchItemView
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.addresssuggestion.AddressSuggestionAdapter

abstract class AddressSearchFragment<T : SearchAddressViewModel>(
    viewModelClass: Class<T>
) : ViewModelFragment<T>(viewModelClass) {

    lateinit var binding: SearchResultsBindingBase
    private lateinit var autoCompleteAdapter: AddressSuggestionAdapter

    override val isEditFavouriteScreen = true

    private val textWatcher = object : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val processedQuery = s.toString().trim()
            with(viewModel) {
                // Any pending search is cancelled on every change, including when the text becomes
                // empty. So typing "ma" then "mai" within 350 ms fetches only "mai", and clearing
                // the field drops a search that has not yet run.
                searchJob?.cancel()
                when {
                    processedQuery.isNotEmpty() -> {
                        // Skips the query when the text equals the selected address's description,
                        // which happens when that description is written back into the field.
                        if (processedQuery != selectedAddress?.description) {
                            searchJob = viewModelScope.launch(Dispatchers.IO) {
                                // Debounce typing before querying suggestions
                                delay(350)
                                fetchAddressSuggestions(processedQuery)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_search_address, container, false)
        // The adapter reads the view model's current list on each call rather than keeping its own
        // copy, so it is told when the list changes.
        autoCompleteAdapter =
            AddressSuggestionAdapter(viewModel::getSuggestionList)
        binding.run {
            // Tying the binding to the view lifecycle lets bound LiveData stop updating the views
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            toolbar.setNavigationOnClickListener(ViewClickListener(this@AddressSearchFragment))
            resultsList.adapter = autoCompleteAdapter
            // The listener only hides the keyboard and never consumes touches, so scrolling and
            // item taps still work.
            resultsList.addOnItemTouchListener(HideKeyboardTouchListener())
            with(searchItem) {
                setSearchFocusChangeListener(SearchFocusListener(this))
                // The clear callback resets the view model's suggestions, selection and Google
                // flag.
                setTextListeners(textWatcher, viewModel::onTextCleared)
            }
            // onEnter posts the subclass's initial query into queryLiveData, which the binding
            // model set just above can then display.
            viewModel.onEnter()
        }
        // A full refresh is needed because the adapter holds no copy of the list to compare
        // against. The observer is bound to the view lifecycle, so it ends with the view.
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) { autoCompleteAdapter.notifyDataSetChanged() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        with(binding.searchItem) {
            searchInput.requestFocus()
            // Shows the search item as pressed while the input holds focus; SearchFocusListener
            // keeps it in step afterwards.
            isPressed = true
        }
        viewModel.reloadSuggestions()
    }

    private class HideKeyboardTouchListener : TouchEventAdapter() {

        /**
         * Runs on every touch gesture that reaches the list, and returning false leaves the event
         * for the list and its children.
         */
        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            view.hideKeyboard()
            return false
        }
    }

    private class SearchFocusListener(private val searchItem: SearchItemView) :
        View.OnFocusChangeListener {

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // The pressed state follows focus, and so does the keyboard, which is shown on focus
            // gain and hidden on loss.
            searchItem.isPressed = hasFocus
            if (hasFocus) {
                view?.showKeyboard()
            } else {
                view?.hideKeyboard()
            }
        }
    }
}
