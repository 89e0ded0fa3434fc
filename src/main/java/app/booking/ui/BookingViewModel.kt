/*
 * Drives the booking map screen: it loads the current booking, turns it into map models for the
 * view, and turns the device location or a moved pin into a pickup address. load and refresh start
 * the flow. load picks a map state from the loader's result and, when no pickup is known, asks for
 * the device location. A found location leads to fetchLocationForCoordinates, which
 * reverse-geocodes after a short wait and republishes the map. The mutable booking and the Job
 * fields are shared between these coroutines, and each fetch cancels its earlier Job so only the
 * newest request finishes. Results reach the view through LiveData updated with postValue, which
 * lets this work run on IO threads.
 */
package app.booking.ui

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import address.AddressRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import location.FetchCurrentCoordinatesUseCase
import app.booking.data.BookingDataEvent
import app.booking.data.BookingDataSource
import app.booking.load.BookingLoader
import app.booking.loading.BookingLoadResult
import domain.Booking
import app.booking.model.BookingStatus
import app.booking.model.Driver
import app.booking.progress.BookingInProgressUseCase
import app.booking.state2.BookingState
import app.booking.submit.BookingSubmitter
import app.di2.DialogEvent
import app.di2.GenericDialogErrorEvent
import app.events.EventChannel
import geo.GeoPoint
import geo.distanceBetween
import app.geocoding.ReverseGeocoder
import location.LocationResult
import app.location.fallback.FallbackLocationUseCase
import mapstate.MapSettingsState
import eta.EtaUseCase
import app.presentation.common.ScreenViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.result.ActionResult
import app.result.DataResult
import app.net.Resource
import app.net.safeLet
import app.menu2.MenuPlaceholder
import com.belronex.core.domain.model.address.DomainAddress
import com.m7ride.passengerapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.chip.ChipState
import models.EtaModel
import sinks.Sink
import mapmodels.DriverMarkerModel
import mapmodels.MapMarkerChip
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel
import mapmodels.MapMarkerModel
import mapmodels.MapModel
import mapmodels.MapSettingsModel
import mapmodels.MarkerDirection
import mapmodels.MarkerType
import ui.models.ChipModel

/**
 * View model of the booking map screen.
 */
class BookingViewModel(
    application: Application,
    val bookingDataSource: BookingDataSource,
    val bookingInProgressUseCase: BookingInProgressUseCase,
    val bookingLoader: BookingLoader,
    val bookingSubmitter: BookingSubmitter,
    val fallbackLocationUseCase: FallbackLocationUseCase,
    val bookingCreator: FetchCurrentCoordinatesUseCase,
    val reverseGeocoder: ReverseGeocoder,
    val preferencesStore: EtaUseCase,
    val addressRepository: AddressRepository,
    val onBookingChanged: suspend () -> Unit,
    val onBackPressed: () -> Unit,
    val onLocationUnavailable: () -> Unit,
    val onCancelBooking: suspend () -> Unit,
    val bookingEvents2: Sink<EtaModel>,
    val lifecycleEvents: EventChannel,
    val messageFactory: AnalyticsTracker
) : ScreenViewModel(application) {

    /**
     * The booking the screen shows. publishBookingState reads it, and fetchLocationForCoordinates
     * writes the geocoded pickup into it from an IO coroutine.
     */
    var booking: Booking = Booking()
    var isBookingLoaded: Boolean = false
    /**
     * Set by fetchBookingInProgress: the use case's booking on success, null on failure.
     */
    var bookingInProgress: Booking? = null
    /**
     * Reset to null each time a coordinate fetch starts a new coverage job.
     */
    var lastLocationRequestId: Int? = null

    /**
     * bookingInProgressJob, locationRefreshJob and locationFetchJob are kept so the next call of
     * the same kind can cancel the earlier one first. cancelPendingJobs also stops the two
     * location jobs.
     */
    var bookingInProgressJob: Job? = null
    var pendingJob: Job? = null
    var locationRefreshJob: Job? = null
    var loadJob: Job? = null
    var locationFetchJob: Job? = null

    /**
     * Mediator that combines the five pickup inputs registered in init. publishPickupState posts
     * the assembled pickup marker into it.
     */
    val bookingFormLive = MediatorLiveData<MapMarkerModel>()

    val pickupEnabled = MutableLiveData<Boolean>()
    var pickupCount = MutableLiveData<Int>()
    var isLocating = MutableLiveData<Boolean>()
    /**
     * Starts empty. setLocatingState only overwrites it when given non-null text, so an earlier
     * address survives a fetch that yields none.
     */
    var pickupAddressText = MutableLiveData<String>().apply { value = "" }
    var isAddressFetching = MutableLiveData<Boolean>()
    /**
     * Set true when a device location is found and false on a location error; no other code in
     * this class changes it.
     */
    var isBookingInProgress = MutableLiveData<Boolean>()

    val backButton = MutableLiveData<ChipModel>()
    val locateMeButton = MutableLiveData<ChipModel>()
    var bookingCancelledEvent = MutableLiveData<Resource<BookingCancelledEvent>>()
    var bookingCreatedEvent = MutableLiveData<Resource<BookingCancelledEvent>>()
    var navigationEvent = MutableLiveData<Resource<NavigationEvent>>()

    var bookingSummaryLive = MutableLiveData<Resource<MapModel>>()

    /**
     * Read from bookingDataSource when the view model is built, so the view observes the data
     * source's driver LiveData.
     */
    var driversFlow: MutableLiveData<Resource<BookingDataEvent>> = bookingDataSource.mutableDriversFlow

    var bookingStateEvent = MutableLiveData<Resource<BookingState>>()
    var destinationMarkerEvent = MutableLiveData<ChipModel>()
    var pickupMarkerEvent = MutableLiveData<ChipModel>()
    var secondaryButton = MutableLiveData<ChipModel>()
    var emptyBookingEvent = MutableLiveData<Resource<MapSettingsState>>()
    var vehicleEvent = MutableLiveData<Resource<DialogEvent>>()
    var errorEvent = MutableLiveData<Resource<ErrorEvent>>()
    var fareEvent = MutableLiveData<Resource<MenuPlaceholder>>()
    var cancelEvent = MutableLiveData<Resource<CancelEvent>>()
    var pickupMarkerClickEvent = MutableLiveData<Resource<PickupMarkerClickEvent>>()
    var locationUpdateEvent = MutableLiveData<Resource<PickupUpdatedEvent>>()
    val locationStatus = MutableLiveData<Resource<ChipState?>>()

    companion object {
        /**
         * Resolves the device location and loads its address, or shows the prompt matching why it is unavailable.
         */
        private suspend fun BookingViewModel.refreshBookingLocation(retry: Boolean, followupFlow: Boolean) {
            // retry is true from load and false from refreshLocation. Besides being passed to the
            // use case, it only decides whether the None case posts NoBookingEvent.
            when (val result = bookingCreator.fetchCurrentLocationCoordinates(retry)) {
                is LocationResult.Success -> {
                    // This flag drives currentLocationEnabled in the map settings.
                    isBookingInProgress.postValue(true)
                    // The locate-me chip keeps its default listener, refreshLocation, so a tap
                    // resolves the location again.
                    setLocateMeButton(true)
                    // hideLocatingLabel is always true here. followupFlow becomes withBooking:
                    // from load (true) the stored booking is published, and from refreshLocation
                    // (false) a copy pinned to the exact device coordinates is published.
                    fetchLocationForCoordinates(result.location.latitude, result.location.longitude, true, followupFlow)
                }
                is LocationResult.Unavailable -> {
                    // While location is switched off, tapping locate-me runs
                    // LocationDisabledCallback instead of refreshLocation.
                    setLocateMeButton(true, LocationDisabledCallback(this))
                    navigationEvent.postValue(Resource(LocationDisabledEvent))
                }
                is LocationResult.None -> {
                    // The booking is handed to bookingSubmitter before the missing-permission
                    // prompt, and the result is not used.
                    bookingSubmitter(booking)
                    setLocateMeButton(true, MissingPermissionCallback(this))
                    // Only a user-triggered refresh (retry false) posts NoBookingEvent; the load
                    // path stays silent.
                    if (!retry) {
                        navigationEvent.postValue(Resource(NoBookingEvent))
                    }
                }
                is LocationResult.Error -> {
                    // Only RedirectResultFailure and Failure from the submitter raise ErrorEvent;
                    // any other result passes without an error.
                    when (bookingSubmitter(booking)) {
                        is ActionResult.RedirectResultFailure, is ActionResult.Failure -> {
                            errorEvent.postValue(Resource(ErrorEvent))
                        }
                        else -> {}
                    }
                    // Clears the device-location flag so later map settings turn
                    // currentLocationEnabled off. It then restores the default locate-me chip and
                    // posts NavigationDone.
                    isBookingInProgress.postValue(false)
                    setLocateMeButton(true)
                    navigationEvent.postValue(Resource(NavigationDone))
                }
            }
        }
    }

    /**
     * Each pickup input is registered as a mediator source with its own index from 0 to 4, so a
     * change to any of them reaches bookingFormLive. The index is what tells the MapStateObserver
     * instances apart.
     */
    init {
        bookingFormLive.addSource(pickupAddressText, MapStateObserver(this, 0))
        bookingFormLive.addSource(pickupCount, MapStateObserver(this, 1))
        bookingFormLive.addSource(pickupEnabled, MapStateObserver(this, 2))
        bookingFormLive.addSource(isLocating, MapStateObserver(this, 3))
        bookingFormLive.addSource(isAddressFetching, MapStateObserver(this, 4))
    }

    /**
     * Publishes the pickup marker built from the current address text, ETA and loading flags.
     */
    fun publishPickupState() {
        // While an address is being fetched, the empty-state label replaces the stored text.
        // Otherwise a missing text falls back to an empty string.
        val text = if (isAddressFetching.value == true) {
            getString(R.string.pickup_address_empty_state_label)
        } else {
            pickupAddressText.value ?: ""
        }
        // May be null; the ETA chip is still created visible, with a null count.
        val eta = pickupCount.value
        // Missing flags count as false, so the marker stays hidden and not loading until the flags
        // are set.
        val enabled = pickupEnabled.value ?: false
        val fetching = isLocating.value ?: false
        // postValue lets this run from any thread. Clicks on this marker go to
        // onPickupAddressSelectionMarkerClicked.
        bookingFormLive.postValue(
            MapMarkerModel(
                description = text,
                type = MarkerType.PICKUP,
                chip = MapMarkerChipEtaModel(true, eta),
                isVisible = enabled,
                isLoading = fetching,
                onClick = ::onPickupAddressSelectionMarkerClicked
            )
        )
    }

    /**
     * Publishes the map state for the booking: driver route while a driver is assigned,
     * otherwise the booking summary or the pickup selection.
     */
    private fun publishBookingState(
        current: Booking,
        isPickupMarkerVisible: Boolean,
        previous: Booking?
    ) {
        // Hides locate-me for every branch; only the pickup-selection branch at the end shows it
        // again.
        setLocateMeButton(false)
        // A driver takes precedence over a reference or a complete address pair. Only PICKING_UP
        // and DROPPING_OFF draw the driver; other statuses fall back to the two-marker summary.
        if (current.driver != null) {
            when (current.status) {
                BookingStatus.PICKING_UP -> {
                    val settings = MapSettingsModel(
                        currentLocationEnabled = isBookingInProgress.value ?: false,
                        shouldSetDefaultZoom = false,
                        mapMarkersClickable = true
                    )
                    // The pickup is placed relative to the driver: a pickup at latitude 52.1 and a
                    // driver at 51.9 gives BOTTOM.
                    val pickupPosition = resolveMarkerPosition(
                        current.pickupAddress?.coordinates,
                        current.driver?.location?.coordinates
                    )
                    val pickupMarker = buildAddressState(
                        MarkerType.PICKUP,
                        pickupPosition,
                        current.pickupAddress,
                        count = current.eta?.minutes
                    )
                    // previous is the booking before this update, so the driver marker gets a
                    // distance only when the driver has moved.
                    val driverRouteInfo = buildRouteInfo(current.driver, previous?.driver)
                    bookingSummaryLive.postValue(
                        Resource(MapModel(settings, pickupMarker = pickupMarker, driverMarker = driverRouteInfo))
                    )
                }
                BookingStatus.DROPPING_OFF -> {
                    // During drop-off the device location dot is off, whatever isBookingInProgress
                    // holds.
                    val settings = MapSettingsModel(
                        currentLocationEnabled = false,
                        shouldSetDefaultZoom = false,
                        mapMarkersClickable = true
                    )
                    val destinationPosition = resolveMarkerPosition(
                        current.destinationAddress?.coordinates,
                        current.driver?.location?.coordinates
                    )
                    // No count is passed, so the destination's ETA chip is created hidden.
                    val destinationMarker = buildAddressState(
                        MarkerType.DESTINATION,
                        destinationPosition,
                        current.destinationAddress
                    )
                    val driverRouteInfo = buildRouteInfo(current.driver, previous?.driver)
                    bookingSummaryLive.postValue(
                        Resource(MapModel(settings, destinationMarker = destinationMarker, driverMarker = driverRouteInfo))
                    )
                }
                else -> {
                    bookingSummaryLive.postValue(buildBookingState(current, false))
                }
            }
        } else if (current.reference != null) {
            // A booking with a reference but no driver shows the summary with showDriverText
            // false.
            bookingSummaryLive.postValue(buildBookingState(current, false))
        } else if (current.pickupAddress != null && current.destinationAddress != null) {
            // Only a draft with both addresses and no reference passes showDriverText (MapSettingsModel has no field for it yet).
            bookingSummaryLive.postValue(buildBookingState(current, true))
        } else {
            // Pickup selection is the only branch that shows locate-me, enables map gestures and
            // makes markers unclickable.
            setLocateMeButton(true)
            // shouldSetDefaultZoom follows isPickupMarkerVisible. It is true from load and both
            // fetchLocationForCoordinates callers and false from republishBooking, so collapsing
            // the sheet keeps the user's zoom.
            val settings = MapSettingsModel(
                currentLocationEnabled = isBookingInProgress.value ?: false,
                shouldSetDefaultZoom = isPickupMarkerVisible,
                gestureEnabled = true,
                mapMarkersClickable = false
            )
            // The pin coordinates are null when no pickup is known yet.
            bookingSummaryLive.postValue(
                Resource(MapModel(settings, pickupPinCoordinates = current.pickupAddress?.coordinates))
            )
        }
    }

    override fun load() {
        resetScreenState()
        // The work runs on IO, which is why every LiveData update on this path uses postValue.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Until isBookingLoaded is true, the coroutine only posts the default-coordinate map
            // and returns without calling the loader.
            if (!isBookingLoaded) {
                emptyBookingEvent.postValue(Resource(getStoredCoordinates()))
                return@launch
            }
            // Stops any earlier pin or location fetch and flags the pickup as locating, so a late
            // geocode cannot overwrite the booking about to load.
            cancelPendingJobs()
            when (val result = bookingLoader()) {
                is BookingLoadResult.Progress -> {
                    // The old booking is still in place while publishing, which lets
                    // buildRouteInfo compare the new driver position with the previous one. That
                    // is why the assignment comes after.
                    publishBookingState(result.booking, true, booking)
                    booking = result.booking
                    setLocatingState(false, booking.pickupAddress?.description)
                }
                is BookingLoadResult.Found -> {
                    booking = result.booking
                    // Found publishes without a previous booking, so any known driver position
                    // counts as moved.
                    publishBookingState(booking, true, null)
                    setLocatingState(false, booking.pickupAddress?.description)
                    // A loaded booking with no pickup resolves the device location and geocodes it
                    // into the pickup.
                    if (booking.pickupAddress == null) {
                        refreshBookingLocation(true, true)
                    }
                }
                is BookingLoadResult.Failure -> {
                    // Failure starts from an empty booking, which lands in the pickup-selection
                    // branch of publishBookingState.
                    booking = Booking()
                    publishBookingState(booking, true, null)
                    setLocatingState(false, booking.pickupAddress?.description)
                    // refreshBookingLocation suspends until the location answer is handled, so the
                    // in-progress check starts after it. The geocode itself runs in its own job.
                    refreshBookingLocation(true, true)
                    fetchBookingInProgress()
                }
            }
        }
    }

    /**
     * The first marker is placed below the second one when it lies further north.
     */
    private fun resolveMarkerPosition(google: GeoPoint?, vato: GeoPoint?): MarkerDirection {
        // If either point is null the result is BOTTOM. Equal latitudes give TOP, since only a
        // strictly greater first latitude gives BOTTOM.
        return safeLet(google, vato) { safePosition1, safePosition2 ->
            when (safePosition1.latitude > safePosition2.latitude) {
                true -> MarkerDirection.BOTTOM
                false -> MarkerDirection.TOP
            }
        } ?: MarkerDirection.BOTTOM
    }

    /**
     * The initial map to show again after the activity is recreated: the last one posted, else the
     * one built from the configured default coordinates.
     */
    fun currentBookingState(): MapSettingsState = emptyBookingEvent.value?.data ?: getStoredCoordinates()

    /**
     * Builds the initial map centred on the configured default coordinates, if both are valid numbers.
     */
    private fun getStoredCoordinates(): MapSettingsState {
        // Each resource is parsed as a Double. Text that is not a number gives null, and the map
        // falls back to a MapSettingsState with no initial coordinates.
        val lat = getString(R.string.latitude).toDoubleOrNull()
        val lng = getString(R.string.longitude).toDoubleOrNull()
        return when {
            lat != null && lng != null -> {
                val position = GeoPoint(lat, lng)
                val settings = MapSettingsModel(
                    shouldSetDefaultZoom = true,
                    initialCoordinates = position
                )
                MapSettingsState(settings)
            }
            else -> {
                MapSettingsState()
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    private fun fetchBookingInProgress() {
        // Cancelling first leaves at most one in-progress check started by this method running.
        bookingInProgressJob?.cancel()
        bookingInProgressJob = viewModelScope.async(Dispatchers.IO) {
            // A failed lookup clears any earlier value rather than keeping it.
            bookingInProgress = when (val result = bookingInProgressUseCase()) {
                is DataResult.Success -> result.value
                is DataResult.Failure -> null
            }
            // A ride in progress that the screen does not follow yet is followed on the ride-tracking screens.
            bookingInProgress?.takeIf { it.id != (bookingLoader() as? BookingLoadResult.Found)?.booking?.id }?.let {
                // The loader is called again for this comparison. When it returns anything but
                // Found, the id is compared with null, so an in-progress booking with an id is
                // handed on.
                bookingSubmitter(it)
                onBookingChanged()
            }
        }
            .apply {
                // With onCancelling false the handler runs once the job has fully completed,
                // whether it finished, failed or was cancelled. invokeImmediately runs it at once
                // if the job is already done. PrimaryChipDisplayCoroutine then runs on Main.
                invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
                    viewModelScope.launch(
                        Dispatchers.Main,
                        block = { PrimaryChipDisplayCoroutine(this@BookingViewModel).run() }
                    )
                }
            }
    }

    /**
     * Resolves the address of the given coordinates and uses it as the pickup address.
     */
    @OptIn(InternalCoroutinesApi::class)
    private fun fetchLocationForCoordinates(
        latitude: Double,
        longitude: Double,
        hideLocatingLabel: Boolean,
        withBooking: Boolean
    ) {
        // Cancelling the earlier fetch makes the last requested point win.
        locationFetchJob?.cancel()
        locationFetchJob = viewModelScope.launch(Dispatchers.IO) {
            setLocatingState(true, null)
            // The 500 ms wait acts as a debounce. If the pin moves again 200 ms later, this job is
            // cancelled during the delay and only the second point is geocoded.
            delay(500)
            when (val reverseGeocodeResult = reverseGeocoder(latitude, longitude)) {
                is DataResult.Success -> {
                    val currentBooking = booking
                    val address = reverseGeocodeResult.value
                    // currentBooking is the object booking refers to at this moment, so the
                    // geocoded address is written into the shared booking. A null address clears
                    // the pickup.
                    currentBooking.pickupAddress = address
                    // The event flag is true only when an address came back and the booking still
                    // has no destination.
                    locationUpdateEvent.postValue(
                        Resource(PickupUpdatedEvent(address != null && currentBooking.destinationAddress == null))
                    )
                    when {
                        withBooking -> publishBookingState(booking, hideLocatingLabel, null)
                        else -> {
                            // This copy carries the requested coordinates instead of the
                            // geocoder's and is only published; the stored booking keeps the
                            // geocoded address.
                            val pickupAddress = reverseGeocodeResult.value?.copy(
                                coordinates = GeoPoint(latitude, longitude)
                            )
                            publishBookingState(booking.copy(pickupAddress = pickupAddress), hideLocatingLabel, null)
                        }
                    }
                    // A null description leaves the previous pickup text in place, because
                    // setLocatingState skips null text.
                    setLocatingState(
                        isFetching = false,
                        text = booking.pickupAddress?.description
                    )
                    // The updated booking is handed to bookingSubmitter after the map and labels
                    // have been posted.
                    bookingSubmitter(booking)
                }
                else -> {
                    setLocatingState(
                        isFetching = false,
                        text = getString(R.string.pickup_address_empty_state_label)
                    )
                    // After a failed geocode the pickup keeps its previous value. The label
                    // switches to the empty state, the fallback use case runs and a generic error
                    // dialog is posted.
                    fallbackLocationUseCase()
                    dialogEvent.postValue(Resource(GenericDialogErrorEvent()))
                }
            }
        }.apply {
            // A CancellationException, as from the next fetch or cancelPendingJobs, stays silent;
            // any other failure posts ErrorEvent.
            invokeOnCompletion(onCancelling = false, invokeImmediately = true) { cause ->
                if (cause != null && cause !is CancellationException) {
                    errorEvent.postValue(Resource(ErrorEvent))
                }
            }
        }
        // Shared holder through which CoverageFetchCoroutine passes its result to
        // CoverageResultHandler.
        val refreshResult = Ref.ObjectRef<Boolean?>()
        // This coverage request starts at the same time as the geocode above, not after it, and
        // replaces any earlier one.
        lastLocationRequestId = null
        locationRefreshJob?.cancel()
        // The coroutine and the completion handler share refreshResult and the same coordinates.
        // The handler is registered with the same completion rules as the fetch job, so it also
        // runs after a cancellation.
        locationRefreshJob = viewModelScope.async(
            Dispatchers.IO,
            block = { CoverageFetchCoroutine(refreshResult, this@BookingViewModel, latitude, longitude).run() }
        )
            .apply {
                invokeOnCompletion(
                    onCancelling = false,
                    invokeImmediately = true,
                    handler = CoverageResultHandler(refreshResult, this@BookingViewModel, latitude, longitude)
                )
            }
    }

    /**
     * Builds the driver marker; the distance is only set when the driver has moved since the previous booking state.
     */
    private fun buildRouteInfo(current: Driver?, driver: Driver?): DriverMarkerModel {
        // The comparison uses GeoPoint equality, so unchanged coordinates or a missing current
        // position give no distance.
        val currentCoordinates = current?.location?.coordinates
        val previousCoordinates = driver?.location?.coordinates
        val distanceToDriver = if (currentCoordinates != previousCoordinates && currentCoordinates != null) {
            // previousCoordinates may be null here. distanceBetween accepts it, and a null result
            // also leaves the distance unset.
            currentCoordinates.distanceBetween(previousCoordinates)?.toFloat()
        } else {
            null
        }
        return DriverMarkerModel(
            position = currentCoordinates,
            etaDistance = distanceToDriver
        )
    }

    /**
     * Builds an address marker showing either the prebooking chip or the ETA chip.
     */
    private fun buildAddressState(
        position: MarkerType,
        direction: MarkerDirection,
        address: DomainAddress?,
        isPrebooking: Boolean = false,
        count: Int? = null
    ): MapMarkerModel {
        // A null address gives a marker without a position and with an empty description.
        val coordinates = address?.coordinates
        val description = address?.description ?: ""
        // A prebooking replaces the ETA chip entirely. Otherwise the ETA chip is visible only when
        // a count exists: a count of 7 shows it, and null hides it.
        val chip: MapMarkerChip = when (isPrebooking) {
            true -> MapMarkerChipPrebookingModel(true)
            false -> MapMarkerChipEtaModel(count != null, count)
        }
        // Address markers built here ignore clicks, unlike the pickup marker from
        // publishPickupState.
        return MapMarkerModel(
            description = description,
            type = position,
            direction = direction,
            chip = chip,
            position = coordinates,
            onClick = {}
        )
    }

    override fun refresh() {
        resetScreenState()
        // The analytics event is tracked only while the last posted booking state is
        // BookingConfirmed.
        if (bookingStateEvent.value?.data is BookingState.BookingConfirmed) {
            trackAsync(messageFactory, AnalyticsEvent.BOOKING_IN_PROGRESS_VIEWED)
        }
        // The in-progress check runs on every refresh and cancels any earlier one.
        fetchBookingInProgress()
        // Only a draft with a pickup but no destination asks bookingDataSource to refresh.
        if (booking.pickupAddress != null && booking.destinationAddress == null) {
            this@BookingViewModel.bookingDataSource.refresh()
        }
    }

    fun notifyBookingCancelled() {
        bookingCancelledEvent.postValue(Resource(BookingCancelledEvent))
    }

    /**
     * Leaves loadJob and bookingInProgressJob running.
     */
    private fun cancelPendingJobs() {
        pendingJob?.cancel()
        locationRefreshJob?.cancel()
        locationFetchJob?.cancel()
        // Marks the location and the address as being fetched but leaves the pickup text
        // untouched.
        setLocatingState(true, null)
    }

    fun republishBooking() {
        // isPickupMarkerVisible false keeps the current zoom on the pickup-selection map. previous
        // null lets any known driver position count as moved.
        publishBookingState(booking, false, null)
    }

    /** The sheet came down to its peek height: the map shows the booking again around it. */
    fun onBottomSheetCollapsed() = republishBooking()

    /**
     * The map came to rest with the pickup pin over [position]: that point becomes the pickup
     * address, as when the device location is resolved.
     */
    fun onPickupPinMoved(position: GeoPoint) {
        // withBooking true publishes the stored booking with its geocoded pickup rather than a
        // copy pinned to position.
        fetchLocationForCoordinates(position.latitude, position.longitude, true, true)
    }

    fun refreshLocation() {
        // Runs on IO with retry false, so a missing permission also posts NoBookingEvent, and a
        // found location publishes a copy pinned to the exact device coordinates.
        viewModelScope.launch(Dispatchers.IO) {
            refreshBookingLocation(false, false)
        }
    }

    /**
     * Builds the map showing both pickup and destination markers.
     */
    private fun buildBookingState(current: Booking, showDriverText: Boolean): Resource<MapModel> {
        // The summary never shows the device location dot and never resets the zoom.
        val settings = MapSettingsModel(
            currentLocationEnabled = false,
            shouldSetDefaultZoom = false,
            mapMarkersClickable = true
        )
        // Pickup and destination are each placed relative to the other. A pickup at 52.1 and a
        // destination at 51.9 give the pickup BOTTOM and the destination TOP; equal latitudes give
        // both TOP.
        val pickupPosition = resolveMarkerPosition(current.pickupAddress?.coordinates, current.destinationAddress?.coordinates)
        // A prebooked ride hides the ETA. An eta of 7 with no prebooking time passes 7; with a
        // prebooking time the count is null and the prebooking chip is shown.
        val pickupCount = current.eta?.minutes.takeUnless { current.prebookingTime != null }
        val pickup = buildAddressState(
            MarkerType.PICKUP,
            pickupPosition,
            current.pickupAddress,
            current.prebookingTime != null,
            pickupCount
        )
        val destinationPosition = resolveMarkerPosition(current.destinationAddress?.coordinates, current.pickupAddress?.coordinates)
        val destination = buildAddressState(MarkerType.DESTINATION, destinationPosition, current.destinationAddress)
        // The single pickup-destination pair forms the only route.
        val markers = listOf(pickup to destination)
        return Resource(
            MapModel(
                mapSettings = settings,
                pickupMarker = pickup,
                destinationMarker = destination,
                routes = markers
            )
        )
    }

    /**
     * Called with no listener, the chip taps back to refreshLocation; the location-unavailable
     * cases pass their own callbacks.
     */
    private fun setLocateMeButton(show: Boolean, clickListener: () -> Unit = ::refreshLocation) {
        val description = getString(R.string.pickup_screen_button_locateMe_accessibility)
        locateMeButton.postValue(ChipModel(R.drawable.ic_crosshair, description, clickListener, show))
    }

    /**
     * Updates the loading flags and, when given, the pickup address text.
     */
    private fun setLocatingState(isFetching: Boolean, text: String?) {
        // Both flags always take the same value. While isAddressFetching is true,
        // publishPickupState shows the empty-state label whatever the text is.
        isLocating.postValue(isFetching)
        isAddressFetching.postValue(isFetching)
        if (text != null) {
            pickupAddressText.postValue(text)
        }
    }

    private fun onPickupAddressSelectionMarkerClicked() {
        // Only the pickup marker built by publishPickupState sends its clicks here.
        pickupMarkerClickEvent.postValue(Resource(PickupMarkerClickEvent))
    }
}
