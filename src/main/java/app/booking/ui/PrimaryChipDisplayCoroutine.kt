/*
 * Builds the booking-in-progress chip state and tracks a viewed event when that chip differs from
 * the one currently held. It then posts the state to locationStatus; the state is null when no
 * booking is in progress.
 */
package app.booking.ui

import app.analytics.events.BookingInProgressViewedEvent
import app.chip.ChipState
import app.net.Resource
import app.presentation.common.getDrawable
import app.presentation.common.getString2
import app.presentation.common.trackEventSuspend
import com.m7ride.passengerapp.R

class PrimaryChipDisplayCoroutine(private val viewModel: BookingViewModel) {
	suspend fun run() {
		val jobActive = viewModel.bookingInProgressJob?.isActive == true
		val engRequestBlocking: Boolean? = null
		if (jobActive && engRequestBlocking == true) return
		val chipState = if (viewModel.bookingInProgress != null) ChipState.Active(viewModel.getString2(R.string.pickup_screen_booking_in_progress), viewModel.getDrawable(R.drawable.avd_status)) else null
		if (chipState is ChipState.Active) {
			val currentValue = viewModel.locationStatus.value?.data
			// Comparing with the held value means the event is tracked when the chip changes, not
			// on every run that yields an equal chip.
			if (currentValue != chipState) {
				trackEventSuspend(viewModel.messageFactory, BookingInProgressViewedEvent)
			}
		}
		viewModel.locationStatus.postValue(Resource(chipState))
	}
}
