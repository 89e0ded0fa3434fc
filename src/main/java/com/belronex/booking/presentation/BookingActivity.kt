/*
 * Runs the booking flow in one activity that holds a Google MapView, a bottom sheet wrapping a
 * navigation host, and Compose buttons over the map. injectActivity builds the component, and
 * injectFragment uses it to give each known destination its view-model factories. The current
 * destination, meaning the nav host's first child, sets the sheet's mode, peek height, drag lock
 * and keyboard mode in updateBottomSheetForFragment, which runs on every resume. Map state sits in
 * public JVM fields that listener, observer and runnable classes built with this activity can
 * reach. MapView gets every lifecycle call overridden here, and the view model is entered,
 * refreshed or stopped at the matching points.
 */
package com.belronex.booking.presentation

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di2.ViewModelFactory
import app.di2.ViewModelFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.booking.presentation.address.AddressForOfferFragment
import com.belronex.booking.presentation.address.AddressNoCoverageOnOfferErrorFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryDestinationAddressFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryPickupAddressFragment
import com.belronex.booking.presentation.confirmation.PreBookingConfirmationFragment
import com.belronex.booking.presentation.confirmation.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment
import com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment
import com.belronex.booking.presentation.delivery.deliverytype.DeliveryTypeListBottomSheetFragment
import com.belronex.booking.presentation.delivery.payment.DeliveryPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.favourites.components.FavouriteOptionsBottomSheetFragment
import com.belronex.booking.presentation.favourites.components.UserAddressesComponentFragment
import com.belronex.booking.presentation.offer.OfferFragment
import com.belronex.booking.presentation.offer.coupon.OfferCouponListFragment
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment
import com.belronex.booking.presentation.offer.date.OfferDateBottomSheetFragment
import com.belronex.booking.presentation.offer.departments.DepartmentListBottomSheetFragment
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment
import com.belronex.booking.presentation.offer.offers.OfferListBottomSheetFragment
import com.belronex.booking.presentation.offer.payment.OfferPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.booking.presentation.pairing.finalization.LanroZaFragment
import com.belronex.booking.presentation.pairing.finalization.destination.PairingDestinationFragment
import com.belronex.booking.presentation.pairing.finalization.payment.LanroZaPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment
import com.belronex.booking.presentation.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import com.belronex.booking.presentation.paymentauthorization.BookingPaymentAuthorizationFragment
import com.belronex.booking.presentation.paymentauthorization.DeliveryPaymentAuthorizationFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.booking.presentation.rating.BookingPlayStoreRatingDialogFragment
import com.belronex.booking.presentation.rating.BookingRatingFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.WaitingConfirmationFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment
import com.belronex.booking.presentation.tips.SetTipBookingFragment
import com.belronex.passengerapp.presentation.BlockableBottomSheetBehaviour
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity
import com.m7ride.passengerapp.booking.R
import dagger.hilt.android.EntryPointAccessors
import app.databinding.ActivityBookingBinding
import dependencies.BookingModuleDependencies
import app.di.ActivityComponent
import app.di.AppComponentImpl
import geo.GeoPoint
import app.transport.DispatchingCallback
import app.map.MapSummaryFragment
import mapmodels.MapMarkerModel
import mapmodels.MarkerDirection
import app.menu2.MenuFragment
import sheet.SheetMode
import sheetlayout.WrapSheetRunnable
import app.theme.PassengerAppTheme
import tips.TipsStripFragment
import app.booking.ui.BookingClickListener
import app.booking.ui.BookingNavigationListener
import app.booking.ui.BookingResourceObserver
import app.booking.ui.BookingViewModel
import app.booking.ui.FragmentLifecycleListener
import app.booking.ui.PostedRunnable
import app.net.Event

/**
 * Extends MenuBaseActivity with BookingViewModel as its view-model type. viewModel,
 * viewModelFactory and menuViewModel are not declared in this class, so they come from the base
 * class.
 */
class BookingActivity : MenuBaseActivity<BookingViewModel>(BookingViewModel::class.java) {

    /**
     * Builds this activity's component. The Hilt entry point supplies the booking module
     * dependencies from the application, and the finished AppComponentImpl fills viewModelFactory
     * and menuViewModel. This must run before injectFragment and before anything reads component,
     * which is lateinit and throws if it is read while unset.
     */
    override fun injectActivity() {
        val bookingModuleDependencies = EntryPointAccessors.fromApplication(
            applicationContext,
            BookingModuleDependencies::class.java
        )
        // The built component is kept in component so injectFragment can cast it back to
        // AppComponentImpl and cache providers on it. The also block sets the two inherited fields
        // from that same instance.
        component = AppComponentImpl
            .builder()
            .application(application)
            .bookingModuleDependencies(bookingModuleDependencies)
            .build().also {
                // viewModelFactory takes mainViewModelProvider(), the same call several fragment
                // branches below use for their mainViewModelProvider field.
                viewModelFactory = it.mainViewModelProvider()
                menuViewModel = it.mainViewModel()
            }
    }

    // Providers are created lazily on first use and cached on the component
    override fun injectFragment(fragment: Fragment) {
        // Matches on the fragment's runtime type, and the first matching branch wins. A fragment
        // of any type not listed gets nothing set, so a new screen needs its own branch. Each cast
        // to AppComponentImpl holds only while component still holds what injectActivity built.
        when (fragment) {
            is MenuFragment -> {
                (component as AppComponentImpl).apply {
                    // Reads the cached provider field on the component. When that field is null,
                    // it builds a SwitchingProvider from appComponentImpl and the integer shown,
                    // stores it, and then uses it. The integer is passed to SwitchingProvider as
                    // it stands, and no two branches here pass the same one.
                    val provider = menuViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 1)
                            .also { menuViewModelProvider = it }
                    // A new ViewModelFactory object is made on each injection, but the provider
                    // underneath is the cached one. That cache lasts as long as this component.
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is PickupAddressFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = pickupAddressViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 2)
                            .also { pickupAddressViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    // Address and booking-step screens also get mainViewModelProvider(), the same
                    // call injectActivity uses for the activity's own factory. The menu fragment
                    // above does not get it.
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is AddressForOfferFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = addressForOfferViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 3)
                            .also { addressForOfferViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is AddressNoCoverageOnOfferErrorFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = addressNoCoverageOnOfferErrorViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 4)
                            .also { addressNoCoverageOnOfferErrorViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is FavouriteOptionsBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    // This branch sets only viewModelFactory. Branches differ one by one in
                    // whether they also set mainViewModelProvider, so check the fragment's fields
                    // before copying a branch.
                    val provider = favouriteOptionsViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 5)
                            .also { favouriteOptionsViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is OfferFragment -> {
                (component as AppComponentImpl).apply {
                    // OfferFragment takes its factory directly from offerViewModelFactory()
                    // instead of a cached SwitchingProvider. DeliveryOrderFragment and
                    // LanroZaFragment below do the same with their own factory methods.
                    fragment.viewModelFactory = offerViewModelFactory()
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is OfferListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = offerListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 8)
                            .also { offerListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is OfferPaymentMethodListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = offerPaymentMethodListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 14)
                            .also { offerPaymentMethodListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is OfferCouponListFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = offerCouponListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 15)
                            .also { offerCouponListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is BookingPaymentAuthorizationFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = bookingPaymentAuthorizationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 17)
                            .also { bookingPaymentAuthorizationViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is PendingElnoViaFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = pendingElnoViaViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 20)
                            .also { pendingElnoViaViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is AssigningDriverFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = assigningDriverViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 21)
                            .also { assigningDriverViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is WaitingConfirmationFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = waitingConfirmationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 22)
                            .also { waitingConfirmationViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                    // This is the only branch that also sets sharedViewModelFactory. It gets that
                    // value from the same mainViewModelProvider() call used for
                    // mainViewModelProvider.
                    fragment.sharedViewModelFactory = mainViewModelProvider()
                }
            }
            is DriverDetailsFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = driverDetailsViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 23)
                            .also { driverDetailsViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is PreBookingConfirmationFragment -> {
                (component as AppComponentImpl).apply {
                    // Branch order does not follow the integers passed to SwitchingProvider. Find
                    // a branch by its fragment type or field name, not by its number.
                    val provider = preBookingConfirmationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 18)
                            .also { preBookingConfirmationViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is OfferDateBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = offerDateViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 9)
                            .also { offerDateViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is DeliveryDateBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = deliveryDateViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 10)
                            .also { deliveryDateViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is CustomFieldDialogFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = customFieldViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 12)
                            .also { customFieldViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is DepartmentListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = departmentListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 13)
                            .also { departmentListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is NotesDialogFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = notesViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 16)
                            .also { notesViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is BookingRatingFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = bookingRatingViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 19)
                            .also { bookingRatingViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is SetTipBookingFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = setTipBookingViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 24)
                            .also { setTipBookingViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is ElnoViaCallBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = elnoViaCallViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 25)
                            .also { elnoViaCallViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is DeliveryOrderFragment -> {
                (component as AppComponentImpl).apply {
                    // DeliveryOrderFragment takes its factory from
                    // deliveryOrderViewModelFactory(), with no cached provider field.
                    fragment.viewModelFactory = deliveryOrderViewModelFactory()
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is SearchDeliveryDestinationAddressFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = searchDeliveryDestinationAddressViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 26)
                            .also { searchDeliveryDestinationAddressViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is SearchDeliveryPickupAddressFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = searchDeliveryPickupAddressViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 27)
                            .also { searchDeliveryPickupAddressViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is DeliveryPaymentMethodListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = deliveryPaymentMethodListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 28)
                            .also { deliveryPaymentMethodListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is DeliveryPaymentAuthorizationFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = deliveryPaymentAuthorizationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 29)
                            .also { deliveryPaymentAuthorizationViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is DeliveryTypeListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = deliveryTypeListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 30)
                            .also { deliveryTypeListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is UserAddressesComponentFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = userAddressesViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 6)
                            .also { userAddressesViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is MapSummaryFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = mapSummaryViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 31)
                            .also { mapSummaryViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is TipsStripFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = tipsStripViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 32)
                            .also { tipsStripViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is BookingPlayStoreRatingDialogFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = bookingPlayStoreRatingViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 33)
                            .also { bookingPlayStoreRatingViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is DriverDetailsCancellationReasonListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = driverDetailsCancellationReasonListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 34)
                            .also { driverDetailsCancellationReasonListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is WaitingConfirmationCancellationReasonListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = waitingConfirmationCancellationReasonListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 35)
                            .also { waitingConfirmationCancellationReasonListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is AssigningDriverCancellationReasonListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = assigningDriverCancellationReasonListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 36)
                            .also { assigningDriverCancellationReasonListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is PrebookingConfirmationCancellationReasonListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    // The field name does not match the fragment's name here.
                    // PrebookingConfirmationCancellationReasonListBottomSheetFragment caches its
                    // provider in cancellationReasonsViewModelProvider.
                    val provider = cancellationReasonsViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 37)
                            .also { cancellationReasonsViewModelProvider = it }
                    fragment.viewModelFactory =
                        ViewModelFactory(provider)
                }
            }
            is PairingInfoSelectionFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = pairingInfoSelectionViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 40)
                            .also { pairingInfoSelectionViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is LanroZaFragment -> {
                (component as AppComponentImpl).apply {
                    // LanroZaFragment gets its factory from lanroZaViewModelFactory() plus
                    // mainViewModelProvider(), with no cached provider field.
                    fragment.viewModelFactory = lanroZaViewModelFactory()
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is PairingCodeValidationFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = pairingCodeValidationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 41)
                            .also { pairingCodeValidationViewModelProvider = it }
                    fragment.viewModelFactory =
                        ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
            is LanroZaPaymentMethodListBottomSheetFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = lanroZaPaymentMethodListViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 38)
                            .also { lanroZaPaymentMethodListViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is PairingDestinationFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = pairingDestinationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 42)
                            .also { pairingDestinationViewModelProvider = it }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }
            }
            is PairingPaymentAuthorizationFragment -> {
                (component as AppComponentImpl).apply {
                    val provider = pairingPaymentAuthorizationViewModelProvider
                        ?: AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, 43)
                            .also { pairingPaymentAuthorizationViewModelProvider = it }
                    fragment.viewModelFactory =
                        ViewModelFactory(provider)
                    fragment.mainViewModelProvider = mainViewModelProvider()
                }
            }
        }
    }

    /**
     * These overrides give the base class the two views it asks for, bottomSheetAnchors as the
     * anchor and bottomSheet as the parent. Both read binding, so calling either before onCreate
     * assigns it throws.
     */
    override fun bannerAnchor(): View = binding.bottomSheetAnchors
    override fun bannerParent(): View = binding.bottomSheet

    /**
     * Set in injectActivity. It is typed as the interface, but injectActivity always builds an
     * AppComponentImpl.
     */
    lateinit var component: ActivityComponent

    /**
     * Set in onCreate from the inflated layout. Every view access in this class goes through it,
     * so no method here may touch views before that point.
     */
    lateinit var binding: ActivityBookingBinding

    /**
     * Taken from bottomSheet in onCreate and cast to the blockable subclass, whose isSwipeEnabled
     * is set by updateDragLock.
     */
    lateinit var bottomSheetBehaviour: BlockableBottomSheetBehaviour<FrameLayout>

    @JvmField
    val markerClickListener: GoogleMap.OnMarkerClickListener = BookingClickListener(this)

    /**
     * Returning true tells the Maps SDK the click is handled, so its default of moving the camera
     * and opening the info window does not happen. This listener does nothing else.
     */
    @JvmField
    val defaultMarkerClickListener = GoogleMap.OnMarkerClickListener { true }

    /**
     * Null until it is stored from outside this class's methods. Every read here uses ?., so
     * animateCameraTo does nothing while it is null.
     */
    @JvmField
    var googleMap: GoogleMap? = null

    @JvmField
    var selectedMarker: Marker? = null

    /**
     * Marker and marker-model state for the map. These fields start null, and no method in this
     * class assigns them.
     */
    @JvmField
    var routeState: MapMarkerModel? = null
    @JvmField
    var pickupMarker: Marker? = null
    @JvmField
    var pendingMarkerState: MapMarkerModel? = null
    @JvmField
    var driverMarker: Marker? = null

    /**
     * Starts as an empty mutable list owned by this activity instance.
     */
    @JvmField
    var markers: MutableList<Marker> = mutableListOf()

    /**
     * The route arcs on the map; cleared and refilled whenever a map model arrives.
     */
    @JvmField
    var polygons: MutableList<Polygon> = ArrayList()

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // State changes are ignored; only the slide offset is acted on.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        // Material reports slideOffset as -1 when hidden, 0 when collapsed and 1 when expanded.
        // That value goes to the current destination's getScreenOffset, and the result is
        // discarded. With no ViewModelFragment on top, the slide is ignored.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            getCurrentNavFragment()?.getScreenOffset(slideOffset)
        }
    }

    /**
     * Sets the pickup pin's bottom margin to the sheet's current peek height, so a peek of 600 px
     * gives a 600 px margin. It reads peekHeight at call time, so it must run again after
     * peekHeight changes.
     */
    fun updateBottomMargin() {
        binding.pickupPin.let { pin ->
            val localPin = pin.layoutParams as ConstraintLayout.LayoutParams
            localPin.bottomMargin = bottomSheetBehaviour.peekHeight
            // Assigning layoutParams back is what makes the view request a new layout. Changing
            // the object alone does not.
            pin.layoutParams = localPin
        }
    }

    /**
     * Builds options for a driver's car marker at the given point, using the car drawable turned
     * into a bitmap as its icon. The drawable is fetched and converted on every call. A null angle
     * leaves the rotation at the default of 0 degrees; otherwise the icon turns clockwise by that
     * many degrees.
     */
    fun createDriverMarkerOptions(position: GeoPoint, angle: Float?): MarkerOptions = MarkerOptions()
        .position(LatLng(position.latitude, position.longitude))
        .icon(
            BitmapDescriptorFactory.fromBitmap(
                ContextCompat.getDrawable(this, R.drawable.ic_driver_car)?.toBitmap()
            )
        )
        .apply {
            angle?.let { rotation(it) }
        }

    companion object {
        /** The sheet's default step, as the navigation steps read it. */
        const val DEFAULT_ZERO = 0

        /**
         * Maps a marker direction to a marker anchor, given in the Maps SDK's fractions of the
         * icon, where (0,0) is the top-left and (1,1) the bottom-right. Both cases centre the icon
         * horizontally. TOP anchors it 10% down from its top edge, and BOTTOM anchors it 90% down.
         * The when has no else, so a new MarkerDirection value stops this compiling until it gets
         * a pair.
         */
        fun anchorForSheetState(activity: BookingActivity, state: MarkerDirection): Pair<Float, Float> =
            when (state) {
                MarkerDirection.TOP -> 0.5f to 0.1f
                MarkerDirection.BOTTOM -> 0.5f to 0.9f
            }

        /**
         * Animates the camera to location over 500 ms. With withZoom set, the zoom comes from the
         * default_map_zoom integer resource; otherwise the current zoom is carried over, so only
         * the position moves. The callback, if given, is told when the animation finishes or is
         * cancelled. With no map yet, the zoom lookup and the animation are both skipped.
         */
        fun animateCameraTo(
            activity: BookingActivity,
            location: GeoPoint,
            withZoom: Boolean = false,
            cancelableCallback: GoogleMap.CancelableCallback? = null,
        ) {
            val cameraPosition = CameraPosition.Builder().target(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
                .apply {
                    if (withZoom) {
                        // getInteger returns an Int, which is turned into the Float the builder
                        // takes, so a resource of 15 gives zoom 15.0.
                        zoom(activity.resources.getInteger(R.integer.default_map_zoom).toFloat())
                    } else {
                        activity.googleMap?.cameraPosition?.let {
                            zoom(it.zoom)
                        }
                    }
                }
                .build()
            // 500 is the animation's duration in milliseconds.
            activity.googleMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                500,
                cancelableCallback
            )
        }
    }

    /**
     * Returns the nav host's first child fragment when it is a ViewModelFragment, and null
     * otherwise. An empty child list also gives null through getOrNull. The sheet, drag and banner
     * logic all call this, so a destination that is not a ViewModelFragment gets none of that
     * handling.
     */
    fun getCurrentNavFragment(): ViewModelFragment<*>? {
        return (supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager?.fragments?.getOrNull(
            0
        ) as? ViewModelFragment<*>)
    }

    /**
     * Half the anchor view's measured height, in whole pixels rounded down, so 101 px gives 50. It
     * is 0 until the view has been measured.
     */
    fun getAnchorHalfHeight() = binding.bottomSheetAnchors.measuredHeight / 2

    /**
     * True only when the pickup marker event holds a visible value and the current destination has
     * its banner enabled. A missing value, a missing fragment or a false flag each give false.
     */
    fun isSheetDragAllowed(): Boolean {
        return (viewModel.pickupMarkerEvent.value?.isVisible == true)
                && getCurrentNavFragment()?.isBannerEnabled == true
    }

    /**
     * Order matters here. binding must exist before the sheet behaviour, the nav host and the
     * observers are looked up, because all of them rely on the views that setContentView attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with the keyboard set to neither resize nor pan the window. A destination can
        // change this later through updateBottomSheetForFragment.
        resetSoftInputMode()
        // Inflates with no parent and without attaching, then passes the root to setContentView in
        // the second also. Setting lifecycleOwner lets LiveData-backed bindings update while this
        // activity is started.
        binding = DataBindingUtil.inflate<ActivityBookingBinding>(
            layoutInflater,
            R.layout.activity_booking,
            null,
            false
        ).also {
            it.lifecycleOwner = this
            it.setMapViewModel(viewModel)
            it.setBookingViewModel(menuViewModel)
            // MapView needs each activity lifecycle call passed on to it, starting with onCreate
            // and the saved bundle. The overrides below pass on the rest.
            it.mapView.onCreate(savedInstanceState)
            // Each Compose host view gets one composable inside the app theme, and all of them
            // read the same viewModel.
            it.pickupPin.setContent {
                PassengerAppTheme {
                    PickupPin(viewModel)
                }
            }
            it.menuButton.setContent {
                PassengerAppTheme {
                    MenuButton(viewModel)
                }
            }
            it.backButton.setContent {
                PassengerAppTheme {
                    BackButton(viewModel)
                }
            }
            it.pairingButton.setContent {
                PassengerAppTheme {
                    PairingButton(viewModel)
                }
            }
            it.deliveryButton.setContent {
                PassengerAppTheme {
                    DeliveryButton(viewModel)
                }
            }
            it.locationButton.setContent {
                PassengerAppTheme {
                    LocationButton(viewModel)
                }
            }
        }.also {
            setContentView(it.root)
        }

        // BottomSheetBehavior.from throws if the view has no bottom sheet behavior, and the cast
        // throws if that behavior is not the blockable subclass.
        bottomSheetBehaviour =
            BottomSheetBehavior.from(binding.bottomSheet) as BlockableBottomSheetBehaviour<FrameLayout>
        // This non-null cast requires a nav host fragment with this id, which exists only after
        // setContentView above.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
        // Back-stack changes among the nav host's children and destination changes each go to a
        // listener class built with this activity.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(
            FragmentLifecycleListener(this)
        )

        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(BookingNavigationListener(this))

        // Each LiveData gets its own BookingResourceObserver, told apart only by the integer
        // passed with it. With this activity as the owner, values arrive only while it is started,
        // and the observers are removed when it is destroyed.
        viewModel.apply {
            vehicleEvent.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 0))
            emptyBookingEvent.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 1))
            bookingSummaryLive.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 2))
            driversFlow.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 3))
            bookingCancelledEvent.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 4))
            bookingCreatedEvent.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 5))
            locationUpdateEvent.observe(this@BookingActivity, BookingResourceObserver(this@BookingActivity, 6))
        }

        // Added only after bottomSheetBehaviour is assigned, so onSlide can use it from then on.
        bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
        // A fresh start calls onEnter. After recreation, the current booking state is posted again
        // into emptyBookingEvent, so its observer above receives it on a later main-thread pass. A
        // runnable is also queued on the root view.
        if (savedInstanceState == null) {
            viewModel.onEnter()
        } else {
            viewModel.let { viewModel ->
                viewModel.emptyBookingEvent.postValue(Event(viewModel.currentBookingState()))
            }
            // post runs the runnable later on the main thread, not during onCreate.
            binding.root.post(PostedRunnable(this, 0))
        }

        // Window insets for topElements go through DispatchingCallback, which is built with that
        // same view.
        with(this@BookingActivity.binding.topElements) {
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                DispatchingCallback(this)
            )
        }
    }

    /**
     * setIntent makes later getIntent calls return this new intent instead of the one that started
     * the activity. This class only sets shouldRefresh and leaves it to the view model to act on.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.shouldRefresh = true
    }

    /**
     * Passes every result to the nav host's first child fragment, whatever its type. It then
     * refreshes the location only for request codes 777 and 999.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // forward the result to the current fragment of the nav host
        val fragment =
            (supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager?.fragments?.getOrNull(
                0
            ))
        fragment?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 777 || requestCode == 999) {
            viewModel.refreshLocation()
        }
    }

    /**
     * Refreshes the location after any permission result, whatever the request code and whether or
     * not anything was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.refreshLocation()
    }

    /**
     * The map view writes its state into the bundle before super stores the rest. onCreate later
     * hands that bundle back to mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each time the activity comes to the foreground, this re-applies the current destination's
     * sheet settings, resumes the map and asks the view model to refresh, in that order.
     */
    override fun onResume() {
        super.onResume()
        updateBottomSheetForFragment()
        binding.mapView.onResume()
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Restores the default keyboard mode, pauses the map and stops the view model's booking data
     * source.
     */
    override fun onPause() {
        super.onPause()
        resetSoftInputMode()
        binding.mapView.onPause()
        viewModel.bookingDataSource.stop()
    }

    /**
     * The map is destroyed before super runs, so it is already gone by the time the base class
     * tears down.
     */
    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Passes the low-memory call on to the map view after super.
        binding.mapView.onLowMemory()
    }

    /**
     * Applies the current destination's sheet settings, and does nothing when there is no
     * destination. It first makes the sheet non-hideable, so only the HIDDEN case leaves it
     * hideable. preferredWidth is read as a SheetMode and chooses how the sheet sizes itself.
     * After that, the fragment's soft-input mode is applied to the window, or the default when it
     * has none.
     */
    fun updateBottomSheetForFragment() {
        getCurrentNavFragment()?.let { fragment ->
            bottomSheetBehaviour.isHideable = false
            // The drag handle shows only when the destination reports isFullScreen as true; false
            // or null hides it. getCurrentNavFragment is called again here instead of reusing
            // fragment.
            binding.bottomSheetDragHandle.isVisible =
                getCurrentNavFragment()?.isFullScreen == true
            updateDragLock()
            when (fragment.preferredWidth) {
                SheetMode.EXPANDED -> {
                    // Expanding is left to a runnable posted on the fragment's view, so it runs
                    // later on the main thread once that view is attached.
                    fragment.view?.post(PostedRunnable(this, 3))
                }

                // isHideable is set before the state change because Material's behaviour does not
                // accept STATE_HIDDEN while the sheet is not hideable. A peek height of zero
                // leaves no strip showing, and the booking is then republished.
                SheetMode.HIDDEN -> {
                    bottomSheetBehaviour.isHideable = true
                    bottomSheetBehaviour.peekHeight = 0
                    bottomSheetBehaviour.state =
                        BottomSheetBehavior.STATE_HIDDEN
                    viewModel.republishBooking()
                }

                // The peek height is 30% of the display height, cut to whole pixels, so a 2,340 px
                // display gives 702 px. The sheet is then collapsed to that height and the booking
                // republished.
                SheetMode.COLLAPSED -> {
                    val metrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val peekHeight = (metrics.heightPixels * 0.3).toInt()
                    bottomSheetBehaviour.peekHeight = peekHeight
                    bottomSheetBehaviour.state =
                        BottomSheetBehavior.STATE_COLLAPSED
                    viewModel.republishBooking()
                }

                // The sheet wraps its content through WrapSheetRunnable, which is posted so it
                // runs after the current pass. A fragment with no view skips it.
                SheetMode.WRAP -> {
                    fragment.view?.let { view ->
                        view.post(WrapSheetRunnable(this, fragment, view))
                    }
                }
            }

            // A fragment's own softInputMode takes precedence, and null falls back to
            // resetSoftInputMode.
            fragment.softInputMode?.let {
                window?.setSoftInputMode(it)
            } ?: run {
                resetSoftInputMode()
            }
            // This runnable is posted on every call where the fragment has a view, after the sheet
            // mode is applied, whatever that mode was.
            fragment.view?.post(PostedRunnable(this, 1))
        }
    }

    /**
     * Swiping is off only while the destination is full screen. With no destination, or a null
     * flag, it stays on.
     */
    fun updateDragLock() {
        bottomSheetBehaviour.isSwipeEnabled = getCurrentNavFragment()?.isFullScreen != true
    }

    /**
     * SOFT_INPUT_ADJUST_NOTHING means the window neither resizes nor pans when the keyboard opens.
     */
    fun resetSoftInputMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Stops the status text's start drawable if it is an animated vector, then hides the tooltip
     * with GONE so it takes no layout space. A missing or non-animated start drawable simply skips
     * the stop.
     */
    fun hideDirectionHint() {
        with(binding) {
            (tooltipStatusText.compoundDrawablesRelative[0] as? AnimatedVectorDrawable)?.stop()
            tooltipStatus.visibility = View.GONE
        }
    }
}
