/*
 * Waits 500 ms and a lifecycle signal, then fetches ETA minutes for the point. It publishes them
 * as an EtaModel and keeps them in lastLocationRequestId, which is cleared on failure after a
 * further signal.
 */
package app.booking.ui

import models.EtaModel
import app.result.DataResult
import kotlinx.coroutines.delay

class FetchEtaCoroutine(
	private val viewModel: BookingViewModel,
	private val latitude: Double,
	private val longitude: Double
) {
	suspend fun run() {
		delay(500)
		viewModel.lifecycleEvents.awaitSignal()
		when (val result = viewModel.preferencesStore.getEtaMinutes(latitude, longitude)) {
			is DataResult.Success -> {
				val minutes = result.data
				viewModel.bookingEvents2.accept(EtaModel(minutes))
				viewModel.lastLocationRequestId = minutes
			}
			is DataResult.Failure -> {
				viewModel.lifecycleEvents.awaitSignal()
				viewModel.lastLocationRequestId = null
			}
		}
	}
}
