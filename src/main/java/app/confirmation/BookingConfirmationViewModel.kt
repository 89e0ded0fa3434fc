/*
 * Drives a booking confirmation screen. On entry it publishes fixed labels, shows the loading tab
 * and loads a booking on the IO dispatcher, then posts the booking's pickup and dropoff
 * descriptions and coordinates and switches to the content tab, or to the error tab on failure.
 * The loaded booking is kept in a shared field that cancellation and the calendar event read
 * later. Each injected action returns an ActionResult: success and failure each call their own
 * hook or post an event, and any other result is ignored. All LiveData is written with postValue,
 * so background coroutines can update it.
 */
package app.confirmation

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.DomainBooking as Booking
import app.di2.CancellationLoader
import app.di2.DefaultLoader
import app.di2.GenericDialogErrorEvent
import app.event.model.DomainEvent
import app.map.MapCoordinates
import app.net.Resource
import app.presentation.common.NoOpCallbacks
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.TabsViewModel
import app.presentation.common.getDrawable
import app.presentation.common.getFormattedString
import app.presentation.common.getString2
import bookingdata.BookingRepository
import app.result.ActionResult
import app.result.DataResult
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onDismiss and onCancelled are suspending and run inside viewModelScope coroutines, while
 * addToCalendar and bookingStateProvider are called directly on the calling thread.
 */
abstract class BookingConfirmationViewModel(
	application: Application,
	private val bookingRepository: BookingRepository,
	private val onDismiss: suspend () -> Unit,
	private val addToCalendar: (DomainEvent) -> ActionResult,
	private val bookingStateProvider: () -> ActionResult,
	private val onCancelled: suspend () -> Unit
) : TabsViewModel(
	application
), ConfirmationViewModel {

	/**
	 * Null until a fetch succeeds, and a later failed fetch leaves the previous booking in place.
	 */
	protected var booking: Booking? = null
	override val currency: LiveData<String?> get() = navigateUpDescriptionLiveData

	override val errorEvents: LiveData<Resource<MapCoordinates>> get() = mapCoordinates

	override val icon: LiveData<Drawable> get() = iconLiveData

	override val destinationAddress: LiveData<String?> get() = dropoffAddress

	override val title: LiveData<String?> get() = titleLiveData

	override val validationState: LiveData<PropertyWithVisibility<String>> get() = addressList

	override val pickupAddress: LiveData<String?> get() = pickupAddressText

	override val subtitle: LiveData<String?> get() = contactText

	override val price: LiveData<String> get() = cancelTextLiveData

	override val cancelVisible: LiveData<Boolean> get() = visibilityLiveData

	override val navigationEvents: LiveData<Resource<NoOpCallbacks>> get() = navigationEvent

	override fun onRefresh() {
		onClose()
		// Each call wraps the same payload in a new Resource, so every refresh emits a distinct
		// event.
		navigationEvent.postValue(Resource(NoOpCallbacks))
	}

	override fun onCancelClicked() {
		onBack()
	}

	protected val iconLiveData = MutableLiveData<Drawable>()

	override fun onInitialize() {
		onBackPressed()
		// The state is read synchronously, and only the two redirect results reach a subclass
		// hook.
		val state = bookingStateProvider()
		when (state) {
			is ActionResult.RedirectResultSuccess -> {
				onDismissed()
			}
			is ActionResult.RedirectResultFailure -> {
				onDismissFailed()
			}
			else -> {}
		}
	}

	protected val navigateUpDescriptionLiveData = MutableLiveData<String?>()

	override fun onEnter() {
		publishStaticLabels()
		// tab 2: loading, tab 0: content, tab 1: error
		selectTab(2)
		viewModelScope.launch(Dispatchers.IO) {
			when (val res = fetchBooking()) {
				is DataResult.Success -> {
					booking = res.data
					pickupAddressText.postValue(booking?.pickup?.description)
					dropoffAddress.postValue(booking?.dropoff?.description)
					// Runs on the IO thread, after both address descriptions have been posted.
					onAddressesChanged()
					// Either coordinate is null when the booking lacks that stop or its
					// coordinates.
					val pickupCoordinates = booking?.pickup?.coordinates
					val dropoffCoordinates = booking?.dropoff?.coordinates
					mapCoordinates.postValue(
						Resource(
							MapCoordinates(
								pickupCoordinates,
								dropoffCoordinates
							)
						)
					)
					// The addresses and coordinates are posted before this switch, so the content
					// tab is selected only after its data is queued.
					selectTab(0)
				}
				is DataResult.Failure -> selectTab(1)
			}
		}
	}



	private val mapCoordinates = MutableLiveData<Resource<MapCoordinates>>()

	protected val titleLiveData = MutableLiveData<String?>()

	override fun onConfirmClicked() {
		onConfirm()
		addressEvents.postValue(Resource(CancellationLoader))
		val id = booking?.id
		// The cancel request is sent only once a booking with an id has been loaded; otherwise
		// nothing is launched and the loader is hidden again.
		id?.let { bookingId ->
			viewModelScope.launch(context = Dispatchers.IO) {
				// Always runs off the main thread: the call sits inside the IO coroutine.
				val res = bookingRepository.cancelBooking(bookingId)
				when (res) {
					is ActionResult.RedirectResultSuccess -> {
						onCancelled()
					}
					is ActionResult.RedirectResultFailure -> {
						// A failed cancellation shows a generic error dialog and leaves the
						// booking unchanged.
						tripEvents.postValue(Resource(GenericDialogErrorEvent()))
					}
					else -> {}
				}
			}.invokeOnCompletion {
				// hide the loader whether the cancellation succeeded, failed or was cancelled
				addressEvents.postValue(Resource(DefaultLoader))
			}
		} ?: addressEvents.postValue(Resource(DefaultLoader))
	}

	open fun onDismissed() {}

	open fun onDismissFailed() {}

	open fun onAddressesChanged() {}

	override fun onFragmentPaused() {}

	/**
	 * Because onDismiss runs in viewModelScope, it is cancelled if the ViewModel is cleared before
	 * it finishes.
	 */
	override fun onExit() {
		viewModelScope.launch(Dispatchers.IO) {
			onDismiss()
		}
	}

	private val pickupAddressText = MutableLiveData<String?>()

	override fun refresh() {
		// Repeats the whole entry sequence, including republishing the labels and returning to the
		// loading tab.
		onEnter()
	}

	abstract fun onCalendarAdded()
	abstract fun onCalendarError()

	/**
	 * Builds the calendar event from the loaded booking. If no booking has loaded, both texts get
	 * empty placeholders and date and location stay null. clearCalendarState runs first, so the
	 * state left by an earlier attempt is cleared before the new result arrives.
	 */
	override fun onRetry() {
		clearCalendarState()
		val title = getFormattedString(
			R.string.add_calendar_title,
			booking?.dropoff?.description ?: ""
		)
		val description = getFormattedString(
			R.string.add_calendar_description,
			booking?.pickup?.description ?: "",
			booking?.dropoff?.description ?: ""
		)
		val event = DomainEvent(
			title = title,
			description = description,
			date = booking?.preBookingTime,
			location = booking?.pickup
		)
		when (val res = addToCalendar(event)) {
			is ActionResult.RedirectResultSuccess -> {
				onCalendarAdded()
			}
			is ActionResult.RedirectResultFailure -> {
				onCalendarError()
			}
			else -> {}
		}
	}

	abstract fun clearCalendarState()

	private val dropoffAddress = MutableLiveData<String?>()

	protected val visibilityLiveData = MutableLiveData<Boolean>()

	protected val cancelTextLiveData = MutableLiveData<String>()

	private val contactText = MutableLiveData<String?>()

	private val navigationEvent = MutableLiveData<Resource<NoOpCallbacks>>()

	private val addressList = MutableLiveData<PropertyWithVisibility<String>>()

	/**
	 * Called on every onEnter, so each reload shows the cancel controls again. Subclasses that
	 * override it replace these defaults.
	 */
	open fun publishStaticLabels() {
		iconLiveData.postValue(getDrawable(R.drawable.ic_clear))
		navigateUpDescriptionLiveData.postValue(getString2(R.string.generic_close))
		visibilityLiveData.postValue(true)
		cancelTextLiveData.postValue(getString2(R.string.elnoVia_long_waiting_cancel_button))
		contactText.postValue(getString2(R.string.elnoVia_long_waiting_contact_button))
	}
}
