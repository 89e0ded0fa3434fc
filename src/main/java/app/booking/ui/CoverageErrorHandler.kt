/*
 * Completion callback for the ETA fetch job, run whatever the outcome: posts a drawer action, ends
 * locating and publishes lastLocationRequestId.
 */
package app.booking.ui

import app.menu2.DrawerOpenAction
import app.net.Resource

class CoverageErrorHandler(private val viewModel: BookingViewModel) : (Throwable?) -> Unit {
	override fun invoke(e: Throwable?) {
		viewModel.fareEvent.postValue(Resource(DrawerOpenAction))
		viewModel.isLocating.postValue(false)
		viewModel.pickupCount.postValue(viewModel.lastLocationRequestId)
	}
}
