/*
 * Acts on the coverage answer left in the shared ref when the coverage job ends: a covered point
 * navigates on and starts a new ETA fetch, while an uncovered one reports unavailability and stops
 * locating.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.net.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CoverageResultHandler(
	private val coverageResult: Ref.ObjectRef<Boolean?>,
	private val viewModel: BookingViewModel,
	private val latitude: Double,
	private val longitude: Double
) : (Throwable?) -> Unit {
	override fun invoke(e: Throwable?) {
		when (coverageResult.element) {
			true -> {
				viewModel.navigationEvent.postValue(Resource(VehicleInfoBinding))
				// Cleared first so that a failed or cancelled fetch leads CoverageErrorHandler to
				// post null to pickupCount, not an earlier ETA.
				viewModel.lastLocationRequestId = null
				viewModel.isLocating.postValue(true)
				// cancel prior fetch
				viewModel.pendingJob?.cancel()
				val job = viewModel.viewModelScope.async(Dispatchers.IO) {
					FetchEtaCoroutine(viewModel, latitude, longitude).run()
				}
				// Kept so that the next covered result can cancel this fetch.
				viewModel.pendingJob = job
				job.invokeOnCompletion(CoverageErrorHandler(viewModel))
			}
			false -> {
				viewModel.navigationEvent.postValue(Resource(CoverageUnavailable))
				viewModel.isLocating.postValue(false)
				viewModel.pickupCount.postValue(viewModel.lastLocationRequestId)
			}
			// Null means no answer was written, so nothing is posted.
			null -> {}
		}
	}
}
