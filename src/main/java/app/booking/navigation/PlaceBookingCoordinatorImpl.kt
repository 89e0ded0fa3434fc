/*
 * Drives the booking screens behind BookingNavigator. Most methods find the NavController of the
 * activity's booking nav host and run a navigate or popBackStack call on the current activity's UI
 * thread. With no activity, no nav host fragment, or a fragment of another type, the step is
 * skipped without error. Paths that leave a booking first reset the shared stores (fare, fleet,
 * route cache, driver, and either the booking or the address selector stub) and only then open the
 * pickup. Other calls post numbered steps or runnables that hold this coordinator, or hand off to
 * flow navigators, the address selector, the dialer, the calendar or the store.
 */
package app.booking.navigation

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.address.AddressSelectorStub
import app.booking.model.BookingStatus
import app.booking.model.DomainFleet
import app.booking.repository.BookingRepository
import app.repository.CachedResourceStore
import app.coordinator.AddressSelector
import app.navigation.BookingNavigator
import app.navigation.BookingSheetController
import app.coordinator.DialNavigator
import app.navigation.FlowNavigator
import app.coordinator.RideTypeMapper
import app.driver.DriverRepository
import app.error.DomainError
import app.eta.EtaStream
import app.event.model.DomainEvent
import app.fare.CurrentFareRepository
import app.fleet.repository.FleetRepository
import app.flow.ActionDispatcher
import app.navigation4.FlowHolder
import app.navigation.FlowUnavailableException
import app.holder2.ModelHolder
import app.lifecycle.ActivityContextProvider
import app.lifecycle.getCurrentActivity
import app.logging.AppLogger
import customer.Customer
import app.model.EtaModel
import app.net.Resource
import app.navigation.NavigationRoutes
import app.navigation.withAddresses
import pairing.PairingView
import app.navigation3.AppDependencies
import app.place.PlaceId
import app.result.ActionResult
import app.result.DataResult
import app.route.RouteData
import app.session.UserSession
import app.store.openStorePage
import app.usecase.NavigationParamsUseCase
import app.util.isActive
import app.util.logTag
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.m7ride.passengerapp.R
import com.m7ride.passengerapp.booking.R as BookingR
import com.belronex.core.domain.model.DomainNavigationParams
import core.Flows
import org.threeten.bp.ZonedDateTime

/**
 * Keeps no mutable fields of its own. The current activity is looked up from activityHolder on
 * every call, so a step taken after the activity is replaced reaches the new one.
 */
class PlaceBookingCoordinatorImpl(private val activityHolder: ActivityContextProvider, private val flowNavigator: FlowNavigator, private val homeFlowNavigator: FlowNavigator, modelHolder: ModelHolder, private val flowHolder: FlowHolder, private val actionDispatcher: ActionDispatcher, private val bookingRepository: BookingRepository, private val currentFareRepository: CurrentFareRepository, private val fleetRepository: FleetRepository, private val routeCache: CachedResourceStore<Resource<RouteData>>, private val driverRepository: DriverRepository, private val addressSelector: AddressSelector, private val bookingSheetController: BookingSheetController, private val pairingView: PairingView, private val userSession: UserSession, private val addressSelectorStub: AddressSelectorStub, private val navigationParamsUseCase: NavigationParamsUseCase, private val dialNavigator: DialNavigator, private val appDependencies: AppDependencies, private val rideTypeMapper: RideTypeMapper, private val etaStream: EtaStream<EtaModel>) : BookingNavigator {

    /**
     * Reads the booking and picks the screen from it: an active booking opens ride tracking, any
     * other opens the booking status screen. A failed read returns without navigating.
     */
    override suspend fun goToElnoVia() {
        val retrieved = bookingRepository.getBooking()
        if (retrieved !is DataResult.Success) return
        val booking = retrieved.data
        if (booking.isActive()) activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_ride_tracking) })
        else activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_booking_status) })
    }

    override fun showDestinationSheet() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_destination_sheet) }) }

    /**
     * Pops whatever destination is on top of the booking back stack; no destination id is named.
     */
    override fun hidePickupSheet() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.popBackStack() }) }

    override suspend fun showSearch() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_search) }) }

    override fun showRetryDialog() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_retry_dialog) }) }

    override fun showPickupSheet() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_pickup_sheet) }) }

    /**
     * Suspends until the permission request made through appDependencies returns;
     * goToLocationSettings reuses this call.
     */
    override suspend fun waitForUserAction() { appDependencies.permissions.request() }

    override fun showOffer() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_offer) }) }

    /**
     * finish is called on the calling thread, not posted through runOnUiThread like the navigation
     * steps.
     */
    override suspend fun finishActivity() { activityHolder.getCurrentActivity()?.finish() }

    override fun openAppSettings() {
        // Without an activity the settings screen is not opened and nothing is reported to the
        // caller.
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.startActivityForResult(
            Intent().apply {
                // This string matches the platform's application details settings action; the
                // package URI below names the app whose page opens.
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // The package name comes from appDependencies.tracker, not from the activity.
                data = Uri.fromParts("package", appDependencies.tracker.packageName(), null)
            },
            999,
        )
    }

    override suspend fun showConfirmation() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_confirmation) }) }

    override fun showSummary() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_summary) }) }

    /**
     * The fleet reaches the payment method destination under the EXTRA_FLEET key; bundleOf throws
     * for a value type it cannot store.
     */
    override fun openPaymentMethod(fleet: DomainFleet) { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_payment_method, bundleOf("EXTRA_FLEET" to fleet)) }) }

    /**
     * Resets the whole booking in progress (fare, fleet, cached route, driver, the address
     * selector stub and the booking), then opens the pickup. Unlike goBackToPickup it does not
     * wait on the ETA stream, and it also clears the stub. onLoadStarted runs it as well.
     */
    override suspend fun onOfferScreenDismissed() {
        currentFareRepository.clearFare()
        fleetRepository.clearFleet()
        routeCache.delete()
        driverRepository.clearDriver()
        addressSelectorStub.set(null)
        bookingRepository.clear()
        // The navigation is queued only after every suspend clear above has returned.
        activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_pickup) })
    }

    override fun openFavourite(favourite: DomainFavourite) { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_favourite, bundleOf("EXTRA_FAVOURITE" to favourite)) }) }

    override fun showError() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_error) }) }

    override suspend fun showBookingError() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_booking_error) }) }

    override suspend fun onReady() { /* no-op */ }

    /**
     * onBookingCancelled, end and onBookingConfirmationDismissed reach the same goBackToPickup
     * path.
     */
    override suspend fun returnToPickup() {
        goBackToPickup()
    }

    override fun showCancelled() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_cancelled) }) }

    /**
     * Resets addressSelectorStub to null whichever field type is given.
     */
    override suspend fun clearAddressField(addressFieldType: AddressFieldType) {
        addressSelectorStub.set(null)
    }

    override fun callSupport(): ActionResult {
        // With no activity the support number cannot be read from resources, so a
        // RedirectResultFailure comes back; otherwise the dialer's result is returned unchanged.
        val number = activityHolder.getCurrentActivity()?.getString(R.string.support_phone_number) ?: return ActionResult.RedirectResultFailure(DomainError("Failed to call support"))
        return dialNavigator.dial(number)
    }

    override fun showCancelPrompt() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_cancel_prompt) }) }

    override suspend fun showBookingSheet() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_booking_sheet) }) }

    /**
     * Message and title travel under EXTRA_MESSAGE and EXTRA_TITLE.
     */
    override fun showMessage(message: String, title: String) { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_message, bundleOf("EXTRA_MESSAGE" to message, "EXTRA_TITLE" to title)) }) }

    /**
     * Resolves the controller afresh on each call from the activity's fragment manager. A missing
     * activity, no fragment under the nav host id, or a fragment that is not a NavHostFragment
     * gives null. The callers' safe calls then skip the step.
     */
    fun navController(): NavController? {
        val fragment = activityHolder.getCurrentActivity()?.supportFragmentManager?.findFragmentById(BookingR.id.activity_booking_nav_host)
        val navHost = fragment as? NavHostFragment
        return navHost?.navController
    }

    override fun showLocationPermission() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_location_permission) }) }

    /**
     * Suspends in etaStream.awaitEta before touching any store, then clears the booking, fare,
     * fleet, route and driver and navigates back to pickup. The address selector stub is left
     * unchanged here, unlike in onOfferScreenDismissed.
     */
    suspend fun goBackToPickup() {
        etaStream.awaitEta()
        bookingRepository.clear()
        currentFareRepository.clearFare()
        fleetRepository.clearFleet()
        routeCache.delete()
        driverRepository.clearDriver()
        // Queued after all clears have returned, so the stores are emptied before the pickup
        // navigation is handed to the UI thread.
        activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_back_to_pickup) })
    }

    /**
     * The pop goes through runOnUiThread, which runs it at once on the UI thread but only queues
     * it from another thread. The home route is navigated straight away, so off the UI thread the
     * home navigation can come before the pop.
     */
    override fun exit() {
        activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.popBackStack() })
        homeFlowNavigator.navigate(NavigationRoutes.ROUTE_HOME)
    }

    override fun showLicense() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_license) }) }

    override suspend fun onFavSelectedFromPickup() {
        // A failed booking read stops here with no screen change.
        val retrieved = bookingRepository.getBooking()
        if (retrieved !is DataResult.Success) return
        val booking = (retrieved).data
        val pick = booking.pickup
        val drop = booking.destination
        // With both addresses set the flow moves on; otherwise the missing field is cleared.
        withAddresses(pick, drop) { _, _ -> showConfirmation() }
            ?: run {
                // Pickup is checked first: a null pickup clears the pickup field, anything else
                // clears the destination. For example, pickup set and destination null gives
                // DESTINATION.
                val type = if (booking.pickup == null) AddressFieldType.PICKUP else AddressFieldType.DESTINATION
                clearAddressField(type)
            }
    }

    override fun showRetry() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_retry) }) }

    override fun showPaymentOptions() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_payment_options) }) }

    override fun showPromoCode() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_promo_code) }) }

    override fun showNotes() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_notes) }) }

    /**
     * The field type and the pickup flag travel under EXTRA_ADDRESS_FIELD_TYPE and
     * EXTRA_IS_PICKUP.
     */
    override suspend fun showAddressPicker(addressFieldType: AddressFieldType, isPickup: Boolean) { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_address_picker, bundleOf("EXTRA_ADDRESS_FIELD_TYPE" to addressFieldType, "EXTRA_IS_PICKUP" to isPickup)) }) }

    /**
     * Queues the loading screen, then runs the full reset of onOfferScreenDismissed, which ends by
     * queueing the pickup. Both navigations go through runOnUiThread in that order.
     */
    override suspend fun onLoadStarted() {
        activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_loading) })
        onOfferScreenDismissed()
    }

    override fun navigateWithParams(params: Customer.CreateFavourite) {
        val route = NavigationRoutes.ROUTE_NAVIGATION_PARAMS
        // Only FlowUnavailableException from launching the route is caught and logged under
        // flowHolder's tag; any other exception reaches the caller.
        try {
            val bundle = Bundle()
            // putParcelable needs params to be a Parcelable, so Customer.CreateFavourite must
            // implement it for this to compile.
            bundle.putParcelable("EXTRA_NAVIGATION_PARAMS", params)
            flowHolder.launcher.launch(route, bundle)
        } catch (e: FlowUnavailableException) {
            AppLogger.error(flowHolder.logTag(), "Flow unavailable", e)
        }
    }

    override fun showHelp() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_help) }) }

    override suspend fun calculateRoute(start: PlaceId, destination: PlaceId): DataResult<PlaceId> {
        return addressSelector.calculateRoute(start, destination)
    }

    override fun buildRideType(type: DomainEvent): ActionResult = rideTypeMapper.map(type)

    override suspend fun geocodeLocation(locationId: PlaceId): DataResult<PlaceId> {
        return addressSelector.geocode(locationId)
    }

    override fun showTripDetails() { activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_trip_details) }) }

    override fun dispatchEvent(event: Customer.Action) { actionDispatcher.dispatch(event) }

    /**
     * Runs navigationParamsUseCase.execute for every result before looking at it. A booked ride
     * then goes to goToElnoVia, a failure goes to the retry screen, and any other result stops
     * here.
     */
    override suspend fun onFlowResult(result: Customer) {
        navigationParamsUseCase.execute()
        if (result is Customer.RideBooked) {
            goToElnoVia()
            return
        }
        if (result is Customer.Failed) {
            activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_retry) })
        }
    }

    override suspend fun onBookingConfirmed() {
        // Suspends in etaStream.awaitEta, then clears fare, fleet, route and driver. The booking
        // is kept, because its status is read next.
        etaStream.awaitEta()
        currentFareRepository.clearFare()
        fleetRepository.clearFleet()
        routeCache.delete()
        driverRepository.clearDriver()
        val booking = bookingRepository.getBooking()
        // A failed read leaves those stores cleared and shows no screen.
        if (booking !is DataResult.Success) return
        val data = (booking).data
        // Only UPCOMING_BOOKING opens the upcoming screen. Every other status goes through
        // goToElnoVia, which reads the booking again.
        if (data.status == BookingStatus.UPCOMING_BOOKING) {
            activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.action_to_upcoming_booking) })
        } else {
            goToElnoVia()
        }
    }

    override suspend fun goToDelivery() {
        userSession.ensureSession()
        bookingSheetController.start()
    }

    override suspend fun onBookingCancelled() {
        goBackToPickup()
    }

    override suspend fun startPairing() {
        pairingView.startPairing()
    }

    // The steps the view models' function references call. Each posts its screen change to the
    // current activity's UI thread as one of the navigation steps (NavClickRunnable,
    // OfferNavRunnable, AddressFieldNavRunnable, BookingNavRunnable); without an activity nothing
    // happens.

    /** The activity provider the navigation steps read. */
    @JvmField
    val activityProvider: ActivityContextProvider = activityHolder

    /** The nav host's controller, as the navigation steps read it. */
    val navController: NavController? get() = navController()

    /**
     * Every numbered step and runnable below goes through here. With no activity the step is
     * dropped; runOnUiThread runs it at once only when already on the UI thread.
     */
    private fun post(step: Runnable) {
        activityHolder.getCurrentActivity()?.runOnUiThread(step)
    }

    /**
     * Wraps the step number in a NavClickRunnable holding this coordinator; the number is passed
     * through unchanged for NavClickRunnable to read.
     */
    private fun post(kind: Int) = post(NavClickRunnable(this, kind))

    /**
     * The when is an expression with no else branch, so it compiles only while its cases cover
     * every DomainNavigationParams subtype. A new subtype must be handled here.
     */
    override suspend fun start(params: DomainNavigationParams) = when (params) {
        is DomainNavigationParams.CreateFavourite -> goToCreateFavourite(params)
        is DomainNavigationParams.EditFavourite -> goToEditFavourite(params)
        // A plain start opens the booking graph's start, the pickup sheet, which is there already.
        DomainNavigationParams.Start -> Unit
    }

    /**
     * goBack and the other numbered calls below differ only in the number handed to
     * NavClickRunnable.
     */
    override fun goBack() = post(8)

    /** Leaving the pickup sheet drops the booking being put together. */
    override suspend fun onBackFromPickup() {
        bookingRepository.clear()
    }

    /**
     * Passes true where goToAddressFromOffer passes covered, so this path skips the coverage
     * check.
     */
    override suspend fun goToAddressFromPickup(addressFieldType: AddressFieldType) =
        post(AddressFieldNavRunnable(true, addressFieldType, this))

    override suspend fun dismissAddressFromPickup() = post(5)

    /**
     * Runs the coverage check of goToOfferWhenCovered before posting step 10.
     */
    override suspend fun goToOfferScreenFromPickup() = goToOfferWhenCovered(10)

    /** [covered] false opens the field's no-coverage screen instead of the plain search. */
    override suspend fun goToAddressFromOffer(addressFieldType: AddressFieldType, covered: Boolean) =
        post(AddressFieldNavRunnable(covered, addressFieldType, this))

    override suspend fun dismissAddressFromOffer() = post(21)

    override suspend fun dismissAddressAndOffer() = post(5)

    /**
     * Same coverage check as goToOfferScreenFromPickup, posting step 2 when both addresses pass.
     */
    override suspend fun goToOfferScreenFromAddress() = goToOfferWhenCovered(2)

    /**
     * Opens the offer (by the given step) when both addresses of the booking lie in the service
     * area; otherwise the no-coverage screen of the first address outside it.
     */
    private suspend fun goToOfferWhenCovered(kind: Int) {
        // A failed booking read gives null here, so both addresses become null. Then no address
        // counts as uncovered and the step is posted as if covered.
        val booking = (bookingRepository.getBooking() as? DataResult.Success)?.data
        // Pickup is listed first, so when both lie outside the area the pickup's screen opens. For
        // example, pickup covered and destination not gives goToAddressFromOffer(DESTINATION,
        // false). A null address is skipped rather than treated as uncovered.
        val uncovered = listOf(AddressFieldType.PICKUP to booking?.pickup, AddressFieldType.DESTINATION to booking?.destination)
            .firstOrNull { (_, address) -> address != null && !addressSelector.isCovered(address) }
        if (uncovered != null) goToAddressFromOffer(uncovered.first, false) else post(kind)
    }

    override suspend fun goToPairing() = startPairing()

    override suspend fun goToLocationSettings() = waitForUserAction()

    override fun goToAppSettings() = openAppSettings()

    override fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) =
        flowNavigator.navigate(Flows.addFavourite, bundleOf("favouriteType" to params.favouriteType))

    override fun goToEditFavourite(params: DomainNavigationParams.EditFavourite) =
        flowNavigator.navigate(Flows.favourites, bundleOf("favourite" to params.favourite))

    /**
     * Both this and goToOfferList use OfferNavRunnable, one with the favourite and one with the
     * fleet.
     */
    override fun goToFavouriteOptions(favourite: DomainFavourite) = post(OfferNavRunnable(favourite, this))

    override fun goToOfferList(fleet: DomainFleet) = post(OfferNavRunnable(fleet, this))

    override fun onOptionsDismissed() = post(4)

    override fun goToNotes() = post(1)

    override fun onNotesDismissed() = post(6)

    override fun goToCustomFields() = post(16)

    override fun onCustomFieldsDismissed() = post(11)

    override fun goToDepartments() = post(0)

    override fun onDepartmentsDismissed() = post(12)

    override fun goToCoupons() = post(9)

    override fun onCouponsDismissed() = post(13)

    override fun goToDateSelection() = post(17)

    override fun onDateDismissed() = post(15)

    /**
     * The current activity, possibly null, is passed on unchanged; the chosen date or the failure
     * comes back from pickDate.
     */
    override suspend fun goToDatePicker(date: ZonedDateTime, maxDate: ZonedDateTime): DataResult<ZonedDateTime> =
        pickDate(activityHolder.getCurrentActivity(), date, maxDate)

    override suspend fun goToTimePicker(date: ZonedDateTime): DataResult<ZonedDateTime> =
        pickTime(activityHolder.getCurrentActivity(), date)

    override fun onOfferListDismissed() = post(18)

    override fun goToPaymentSelector() = post(3)

    override fun dismissPaymentSelector() = post(19)

    override fun goToAddCreditCard() = flowNavigator.navigate(Flows.addPaymentMethod)

    /**
     * The payment method id and client secret travel inside the BookingNavRunnable rather than in
     * a bundle.
     */
    override fun goToPaymentAuthorization(paymentMethodId: String, clientSecret: String) =
        post(BookingNavRunnable(paymentMethodId, clientSecret, this))

    override suspend fun onBackFromPaymentAuthorizationPressed() = post(22)

    override fun onBackFromPaymentAuthorizationOnPreAuthError() = post(25)

    override suspend fun onBookingConfirmationDismissed() = returnToPickup()

    override suspend fun goToPrebookingConfirmationCancellationReasons() = post(7)

    override fun goToRideRating() = post(26)

    /**
     * Offers the pre-booked ride to the device's calendar (its title, description, start and
     * pickup); fails when no activity or no calendar app can take it.
     */
    override fun addToCalendar(event: DomainEvent): ActionResult {
        // No activity means no calendar screen can be started, so a failure result is returned.
        val activity = activityHolder.getCurrentActivity()
            ?: return ActionResult.RedirectResultFailure(DomainError("No screen to add the event from"))
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location?.description)
        // The begin time is added only when the event has a date, converted from ZonedDateTime to
        // epoch milliseconds.
        event.date?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toInstant().toEpochMilli()) }
        // Checks that some activity can handle the insert before starting it, because
        // startActivity with no handler throws ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) == null) {
            return ActionResult.RedirectResultFailure(DomainError("No calendar app"))
        }
        activity.startActivity(intent)
        return ActionResult.RedirectResultSuccess
    }

    /** Ride tracking's steps: the pending ride, then the assigned driver's details. */
    fun goToPendingElnoVia() = post(24)

    fun goToDriverDetails() = post(23)

    /** The pre-booked ride's confirmation. */
    fun goToPreBookingConfirmation() = post(14)

    // The end of a ride's rating.

    /** The ride and its rating are over: back to the pickup, without the finished booking. */
    override suspend fun end() = goBackToPickup()

    override suspend fun goToStoreRatingPrompt() {
        // Navigates to the rating graph's id rather than to an action id.
        activityHolder.getCurrentActivity()?.runOnUiThread({ navController()?.navigate(BookingR.id.nav_graph_booking_play_store_rating) })
    }

    override suspend fun goToStore() {
        // The activity is captured once, so openStorePage runs on the same activity that queued
        // it.
        activityHolder.getCurrentActivity()?.let { activity -> activity.runOnUiThread({ activity.openStorePage() }) }
    }
}
