/*
 * Records the destination-selected analytics event through the view model's message factory.
 */
package app.booking.ui

import app.analytics.events.SetDestinationSelectedOnBookingEvent

class DestinationMarkerClickCoroutine(private val viewModel: BookingViewModel) {
	suspend fun run() {
		viewModel.messageFactory.track(SetDestinationSelectedOnBookingEvent)
	}
}
