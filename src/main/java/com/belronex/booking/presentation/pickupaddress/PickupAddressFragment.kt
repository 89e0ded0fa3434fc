/*
 * Hosts the pickup and address search sheet of the booking flow: a data-bound motion layout whose
 * Compose slots draw the search fields, the action button, the rating banner, the overlay and the
 * sheet content, plus an embedded user-addresses child fragment. The sheet's expansion progress
 * comes in through getScreenOffset. It drives the motion layout and, at its two ends, the view
 * model's content layout mode, which then decides when the transition listener switches the child
 * between summary and full detail. Picks from the child go either to the address search or to a
 * coroutine on the child view model, depending on the view model's mode. The progress is saved in
 * the bundle and replayed through getScreenOffset when the view is recreated, which needs binding
 * to be inflated first.
 */
package com.belronex.booking.presentation.pickupaddress

import app.analytics.events.CreateFavouriteSelected
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.pickup.handleCurrentLocationEventContinuation
import app.pickup.handleFavouriteSelectedContinuation
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import booking.BookingFragment as BaseBookingFragment
import com.belronex.booking.presentation.favourites.components.UserAddressesComponentFragment
import com.m7ride.passengerapp.booking.R
import app.di2.BaseViewModelActivity
import app.di2.FavouriteAddedFeedback
import app.ui.components.observeBanner
import app.ui.components.SearchScreen
import customfields.AddressClickListener
import app.databinding.LayoutMotionScrollBinding
import app.favourites2.DetailLevel
import app.events.observeDialogEvents
import pickupaddress.PickupAddressFragmentArgs
import pickupaddress.PickupAddressViewModel
import pickupaddress.PickupAddressViewModel.PickupAddressMode
import pickupaddress.PickupSheetReset
import pickupaddress.PickupSheetStateChanged
import pickupaddress.PickupAddressScaffoldContent
import pickupaddress.PickupAddressSheetContent
import pickupaddress.ScrollChangeListener
import app.net.Resource
import ui.models.BannerModel
import sheet.SheetMode
import app.theme.PassengerTheme
import app.presentation.common.trackAsync
import app.util.UiUtils

class PickupAddressFragment :
    BaseBookingFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {

    /**
     * Returns the activity's store rather than the fragment's own, so any view model the base
     * class resolves from it lives as long as the activity.
     */
    override val viewModelStoreSafe: ViewModelStore
        get() = requireActivity().viewModelStore
    private lateinit var binding: LayoutMotionScrollBinding
    /**
     * Last progress passed to getScreenOffset, where 0 means wrapped and 1 means expanded; it is
     * saved and restored under STATE_BOTTOM_SHEET_EXPANSION_PROGRESS.
     */
    private var bottomSheetProgress: Float = 0f

    override val isKeyboardAdjusting: Boolean = true

    override val isBackEnabled: Boolean = true
    /**
     * Enabled only while the view model is in PICKUP mode; every other mode reports false.
     */
    override val isBannerEnabled: Boolean
        get() = viewModel.mode == PickupAddressMode.PICKUP
    /**
     * Read from the view model on each access, so it reflects the last mode set by getScreenOffset
     * or by the sheet event observers.
     */
    override val preferredWidth: SheetMode
        get() = viewModel.getContentLayoutMode()

    /**
     * Null when the host activity is not a BaseViewModelActivity; the same holds for
     * secondaryAnchorView.
     */
    override val anchorView: View?
        get() {
            return (activity as? BaseViewModelActivity<*>)?.bannerAnchor()
        }

    override val secondaryAnchorView: View?
        get() {
            return (activity as? BaseViewModelActivity<*>)?.bannerParent()
        }

    /**
     * Records the progress, changes the content layout mode only at the exact ends, and mirrors
     * the progress onto the motion layout. A middle value such as 0.5 leaves the mode as it was.
     * The returned offset is the progress truncated to Int, so it is 0 for anything below 1.
     * Because it touches binding, it must not run before onCreateView has inflated the layout.
     */
    override fun getScreenOffset(progress: Float): Int {
        bottomSheetProgress = progress
        when (progress) {
            0f -> {
                viewModel.applyContentLayoutMode(SheetMode.WRAP)
            }
            1f -> {
                viewModel.applyContentLayoutMode(SheetMode.EXPANDED)
            }
            else -> {
            }
        }

        binding.motionLayout.progress = progress
        return progress.toInt()
    }

    /**
     * Wires the embedded user-addresses fragment; the cast throws if that container does not hold
     * a UserAddressesComponentFragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val addressesFragment =
            childFragmentManager.findFragmentById(R.id.fragment_pickup_address_user_addresses) as UserAddressesComponentFragment
        // Starts in summary detail; the transition listener below and the addressModeActive
        // observer change it later.
        addressesFragment.setDisplayMode(DetailLevel.SUMMARY)
        // A failure in the child is handled by cancelling the booking through the shared booking
        // view model.
        addressesFragment.onError {
            bookingViewModel.notifyBookingCancelled()
        }
        binding.motionLayout.addTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {

                // Each mode switches early in its direction of travel. From WRAP the child goes to
                // full detail above 0.4, and from EXPANDED it drops to summary below 0.6. At
                // progress 0.5 a wrapped sheet shows full detail while an expanded one shows
                // summary; at 0.3 both show summary, and at 0.7 both show full.
                when (viewModel.getContentLayoutMode()) {
                    SheetMode.EXPANDED -> {
                        if (progress < 0.6f) {
                            addressesFragment.setDisplayMode(DetailLevel.SUMMARY)
                        } else {
                            addressesFragment.setDisplayMode(DetailLevel.FULL)
                        }
                    }
                    SheetMode.WRAP -> {
                        if (progress > 0.4f) {
                            addressesFragment.setDisplayMode(DetailLevel.FULL)
                        } else {
                            addressesFragment.setDisplayMode(DetailLevel.SUMMARY)
                        }
                    }
                    else -> {
                    }
                }

            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {

            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }
        })
        // In ADDRESS mode a favourite goes to the address search, and the address is cleared only
        // when the search returns true. In PICKUP mode it is handled in the child view model's
        // scope, so that coroutine is cancelled with that view model, not with this view. Any
        // other mode ignores the pick.
        addressesFragment.observeFavourite { fav ->
            when (viewModel.mode) {
                PickupAddressMode.ADDRESS -> {
                    if (viewModel.addressSearch.handleFavouriteSelected(fav)) {
                        viewModel.onClearAddress()
                    }
                }
                PickupAddressMode.PICKUP -> {
                    viewModel.child.viewModelScope.launch {
                        handleFavouriteSelectedContinuation(fav, viewModel.child)
                    }
                }
                else -> {
                }
            }
        }
        // Recent addresses go to the address search whatever the mode, and the address is cleared
        // when it returns true.
        addressesFragment.observeAddresses { recent ->
            if (viewModel.addressSearch.handleRecentSelected(recent)) {
                viewModel.onClearAddress()
            }
        }
        // Shows the favourite-added toast only while a context is still attached, then asks the
        // child's view model to fetch the user addresses again.
        addressesFragment.observeState {
            context?.let { UiUtils.showFeedbackToast(it, FavouriteAddedFeedback) }
            addressesFragment.viewModel.fetchUserAddresses()
        }

        // An error emission sends the CreateFavouriteSelected analytics event through the address
        // search's navigator.
        addressesFragment.observeErrors {
            val addressSearch = viewModel.addressSearch
            addressSearch.trackAsync(addressSearch.navigator, CreateFavouriteSelected)
        }
        addressesFragment.observeSelection {
        }
    }

    /**
     * Inflates the layout, fills each Compose slot, starts or restores state, and observes the
     * view model streams with the view lifecycle owner, so those observers stop when the view is
     * destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's returned view is not used; this method returns the root of its own
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pickup_address,
            container,
            false
        )

        binding.contentCompose.setContent {
            PassengerTheme.PassengerAppTheme(content = {
                SearchScreen.showActionButton(
                    model = viewModel.bottomSheetAction,
                )
            })
        }
        binding.sideCompose.setContent {
            PassengerTheme.PassengerAppTheme(content = {
                SearchScreen.showSearchField(
                    model = viewModel.addressSheetState
                )
            })
        }
        binding.headerCompose.setContent {
            PassengerTheme.PassengerAppTheme(content = {
                SearchScreen.showSearchField(
                    model = viewModel.sheetState
                )
            })
        }
        binding.footerCompose.setContent {
            // A null banner draws nothing, the same as no banner yet.
            @Suppress("UNCHECKED_CAST")
            val ratingBanner = viewModel.child.ratingBanner as LiveData<BannerModel>
            // Any banner update is reported back as a booking cancellation through the booking
            // view model.
            PassengerTheme.PassengerAppTheme(content = {
                observeBanner(
                    modifier = Modifier.padding(
                        bottom = dimensionResource(com.m7ride.passengerapp.R.dimen.padding_default)
                    ),
                    liveData = ratingBanner,
                    onBannerUpdated = { bookingViewModel.notifyBookingCancelled() }
                )
            })
        }
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener.INSTANCE)

        // A fresh start enters the view model and focuses the field named in the navigation
        // arguments. A restore instead replays the saved progress and posts a reset. For example,
        // a sheet saved at 1 is first set to EXPANDED, then set back to WRAP once the sheetEvents
        // observer below receives the posted reset.
        if (savedInstanceState == null) {
            viewModel.onEnter()
            // The navArgs delegate is lazy, so the arguments are read only on this branch.
            val args: PickupAddressFragmentArgs by navArgs()
            viewModel.addressSearch.switchField(args.focusedField)
        } else {
            bottomSheetProgress = savedInstanceState.getFloat(
                STATE_BOTTOM_SHEET_EXPANSION_PROGRESS,
                bottomSheetProgress
            )
            // Runs after binding has been assigned, which getScreenOffset requires.
            getScreenOffset(bottomSheetProgress)

            viewModel.sheetEvents.postValue(Resource.Data(PickupSheetReset))
        }

        // The booking view model is entered on both fresh and restored creation.
        bookingViewModel.onEnter()

        // Lets data binding observe LiveData in the layout for the view's lifetime, and exposes
        // this view model to the layout as scrollViewModel.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.scrollViewModel = viewModel

        viewModel.addressModeActive.observe(viewLifecycleOwner) { addressModeActive ->
            // The expanded sheet (address mode) lists all favourites and the recent addresses.
            (childFragmentManager.findFragmentById(R.id.fragment_pickup_address_user_addresses) as? UserAddressesComponentFragment)
                ?.setDisplayMode(if (addressModeActive) DetailLevel.FULL else DetailLevel.SUMMARY)
        }
        binding.contentCompose.setOnClickListener(AddressClickListener(this))
        viewModel.child.deliveryChipEnabled.observe(viewLifecycleOwner) { event ->
            // The booking screen shows the chip on the map (its delivery button).
            bookingViewModel.destinationMarkerEvent.value = event
        }
        viewModel.child.pairPayBanner.observe(viewLifecycleOwner) { pairPayBanner ->
            // The booking screen shows the chip on the map (its pairing button).
            bookingViewModel.secondaryButton.value = pairPayBanner
        }
        viewModel.child.closeEvent.observe(viewLifecycleOwner) {

        }
        bookingViewModel.errorEvent.observe(viewLifecycleOwner) {

        }
        bookingViewModel.fareEvent.observe(viewLifecycleOwner) { fareResource ->

        }

        bookingViewModel.pickupMarkerClickEvent.observe(viewLifecycleOwner) {

        }

        // Only content returned by getContentIfNotHandled is acted on; a null result is skipped.
        bookingViewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            // The located pickup's state (no coverage, location off, no permission) sets the banner.
            event.getContentIfNotHandled()?.let { state ->
                viewModel.child.viewModelScope.launch { handleCurrentLocationEventContinuation(state, viewModel.child) }
            }
        }
        viewModel.child.analyticsEvents.observe(viewLifecycleOwner, BannerObserver())
        viewModel.child.observeDialogEvents(context, viewLifecycleOwner)
        // Only Resource.Data payloads count: PickupSheetReset forces WRAP and
        // PickupSheetStateChanged applies the state it carries, while other resources and payloads
        // are ignored.
        viewModel.sheetEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Resource.Data<*> -> {
                    when (val data = event.data) {
                        PickupSheetReset -> {
                            viewModel.applyContentLayoutMode(SheetMode.WRAP)
                        }
                        is PickupSheetStateChanged -> {
                            viewModel.applyContentLayoutMode(data.sheetState)
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Handles sheet state changes in the same way as above, but the event itself may be null
        // and there is no reset case.
        viewModel.addressEvents2.observe(viewLifecycleOwner) { event ->
            when (val data = event?.data) {
                is PickupSheetStateChanged -> {
                    viewModel.applyContentLayoutMode(data.sheetState)
                }
                else -> {
                }
            }
        }

        // Both the overlay and bottom composables receive this fragment itself rather than a
        // model.
        binding.overlayCompose.setContent {
            PickupAddressScaffoldContent(fragment = this)
        }

        binding.bottomCompose.setContent {
            PickupAddressSheetContent(fragment = this)

        }

        return binding.root
    }

    /**
     * Posts null to both markers on the shared booking view model; postValue applies them later on
     * the main thread, after this view is gone.
     */
    override fun onDestroyView() {
        bookingViewModel.pickupMarkerEvent.postValue(null)
        bookingViewModel.destinationMarkerEvent.postValue(null)
        super.onDestroyView()
    }

    /**
     * Refreshes the child view model after any permission answer, whatever the request code or
     * grant result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.child.refresh()
    }

    /**
     * Refreshes the view model on every resume, including the first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Stores the last progress before the base class saves its state; onCreateView reads it back,
     * with the current field value as the default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putFloat(STATE_BOTTOM_SHEET_EXPANSION_PROGRESS, bottomSheetProgress)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the addressEvents observers registered with the view lifecycle owner; the
        // addressEvents2 observer added in onCreateView is not affected.
        viewModel.addressEvents.removeObservers(viewLifecycleOwner)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Bundle key under which bottomSheetProgress is saved and restored.
         */
        const val STATE_BOTTOM_SHEET_EXPANSION_PROGRESS = "BOTTOM_SHEET_EXPANSION_PROGRESS"
    }
}
