/*
 * Hosts the user addresses list as a Compose screen inside a fragment and lets a parent register
 * callbacks for the view model's events. The view model lives in the activity's store, so it
 * outlives this fragment and is shared with anything else using that store. Addresses load on each
 * resume and again whenever the display mode changes. The observe methods use viewLifecycleOwner,
 * so they work only once the view exists, and their observers are removed when the view is
 * destroyed.
 */
package com.belronex.booking.presentation.favourites.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.recents.RecentAddress
import app.di2.ViewModelFragment
import app.favourites2.AddFavouriteEvent
import app.favourites2.CallbackObserver
import app.favourites2.DetailLevel
import app.favourites2.FunctionObserver
import app.favourites2.UserAddressesComponent
import app.favourites2.UserAddressesComponentViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite

internal class UserAddressesComponentFragment :
    ViewModelFragment<UserAddressesComponentViewModel>(UserAddressesComponentViewModel::class.java) {

    override val viewModelStoreSafe: ViewModelStore
        get() = requireActivity().viewModelStore

    /**
     * This is null before the fragment is attached to an activity or when the activity has no
     * window.
     */
    override val secondaryAnchorView: View?
        get() = activity?.window?.decorView?.findViewById<View>(android.R.id.content)

    fun observeState(listener: (() -> Unit)?) {
        // Each call adds one more observer, so calling this more than once makes the listener fire
        // more than once per event.
        viewModel.navigationEvent.observe(viewLifecycleOwner, CallbackObserver(listener, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the base call is discarded. The call is kept only for its side
        // effects, and the Compose host is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                UserAddressesComponent(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchUserAddresses()
    }

    fun setDisplayMode(displayMode: DetailLevel) {

        // An unchanged mode skips the rebuild; the rebuild must come after the assignment so items
        // use the new mode. Once loaded, fetchUserAddresses only rebuilds from the cached data.
        if (viewModel.listMode != displayMode) {

            viewModel.listMode = displayMode
            viewModel.fetchUserAddresses()
        }
    }

    /**
     * Pull up events from [viewModel]
     */

    fun observeSelection(listener: ((AddFavouriteEvent) -> Unit)?) {
        viewModel.addFavouriteEvent.observe(viewLifecycleOwner, FunctionObserver(listener, 0))
    }

    fun observeFavourite(listener: ((DomainFavourite) -> Unit)?) {
        viewModel.favouriteSelectedEvent.observe(viewLifecycleOwner, FunctionObserver(listener, 1))
    }

    fun observeAddresses(listener: ((RecentAddress) -> Unit)?) {
        viewModel.recentSelectedEvent.observe(viewLifecycleOwner, FunctionObserver(listener, 3))
    }

    fun onError(listener: (() -> Unit)?) {
        viewModel.errorEvent.observe(viewLifecycleOwner, CallbackObserver(listener, 4))
    }

    fun observeErrors(listener: ((RecentAddress) -> Unit)?) {
        viewModel.recentOptionsEvent.observe(viewLifecycleOwner, FunctionObserver(listener, 2))
    }
}
