/*
 * After a 500 ms pause, checks the point's address coverage and writes the answer into a shared
 * ref that is read once the job completes.
 */
package app.booking.ui

import app.result.DataResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class CoverageFetchCoroutine(
	private val coverageResult: Ref.ObjectRef<Boolean?>,
	private val viewModel: BookingViewModel,
	private val latitude: Double,
	private val longitude: Double
) {
	suspend fun run() {
		delay(500)
		val coverage = viewModel.addressRepository.checkCoverage(latitude, longitude)
		// A failure is stored as false, so only an unfinished run leaves the ref unchanged.
		coverageResult.element = when (coverage) {
			is DataResult.Success -> coverage.data
			is DataResult.Failure -> false
		}
	}
}
