/*
 * Base fragment for the address-entry screens. It inflates the address sheet layout, fills its
 * Compose slots with the pickup and destination search fields, the screen state and the address
 * suggestions, and passes events from a child user-addresses fragment to the shared view model.
 * onCreateView sets the lateinit binding and calls viewModel.onEnter(). onActivityCreated then
 * finds the child fragment and registers its observers. onResume calls viewModel.refresh() on
 * every resume, including the first one right after onEnter.
 */
package address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.analytics.events.CreateFavouriteSelected
import app.di2.ViewModelFragment
import app.di2.FavouriteAddedFeedback
import app.favourites2.DetailLevel
import app.favourites2.UserAddressesComponentViewModel
import app.databinding.LayoutSheetBinding
import app.presentation.common.trackAsync
import app.theme.PassengerAppTheme
import app.ui.components.AddressSuggestions
import app.ui.components.LiveDataContent
import app.ui.components.SearchScreen
import app.util.UiUtils
import pickupaddress.ScrollChangeListener

import com.belronex.booking.presentation.favourites.components.UserAddressesComponentFragment

import com.m7ride.passengerapp.booking.R

abstract class AddressBaseFragment<T : AddressViewModel>(
    viewModelClass: Class<T>
) : ViewModelFragment<T>(viewModelClass) {

    companion object {
        const val ZERO = 0
    }

    lateinit var binding: LayoutSheetBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout must contain a UserAddressesComponentFragment under this id, because the
        // unchecked cast throws if the fragment is missing or has another type.
        val userAddresses = childFragmentManager.findFragmentById(R.id.fragment_address_user_addresses) as UserAddressesComponentFragment
        userAddresses.setDisplayMode(DetailLevel.FULL)
        userAddresses.observeFavourite {
            viewModel.handleFavouriteSelected(it)
        }

        userAddresses.observeAddresses {
            viewModel.handleRecentSelected(it)
        }
        // On each state change, the favourite-added toast is shown only while a context is
        // attached. The list is then fetched again through the child's own view model, which is
        // cast to UserAddressesComponentViewModel.
        userAddresses.observeState {
            context?.let { ctx -> UiUtils.showFeedbackToast(ctx, FavouriteAddedFeedback) }
            (userAddresses.viewModel as UserAddressesComponentViewModel).fetchUserAddresses()
        }
        userAddresses.observeErrors {
            viewModel.trackAsync(viewModel.navigator, CreateFavouriteSelected)
        }
        userAddresses.observeSelection { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment returns binding.root and the framework adds
        // it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false)

        binding.footerCompose.setContent { PassengerAppTheme {
            SearchScreen.showSearchField(viewModel.pickupState)
        } }
        binding.bottomCompose.setContent { PassengerAppTheme {
            SearchScreen.showSearchField(viewModel.destinationState)
        } }
        binding.contentCompose.setContent { PassengerAppTheme { LiveDataContent(viewModel.screenState) } }
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener.INSTANCE)
        binding.headerCompose.setContent { PassengerAppTheme { AddressSuggestions(viewModel.listItems) } }

        // Setting the lifecycle owner lets LiveData bound in the layout update only while the
        // fragment's view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSheetViewModel(viewModel)

        // onEnter runs each time the view is created, so it runs again when the view is recreated
        // from the back stack.
        viewModel.onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

}
