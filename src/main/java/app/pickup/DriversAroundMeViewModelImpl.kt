/*
 * Polls driversUseCase for drivers near a stored location and publishes them as map markers
 * through driversLiveData. setLocation starts a 10-second timer. Each tick launches a fetch on the
 * IO dispatcher in the view model scope, and fetches never overlap. Each success is compared with
 * the previous response so that every marker carries the distance its driver moved. stop and
 * onCleared cancel both the fetch and the timer, and the BookingDataSource members delegate to the
 * same methods.
 */
package app.pickup

import app.result.DataResult
import app.booking.data.BookingDataSource
import app.util.getViewModelScope

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.Resource
import app.presentation.common.TabsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapmodels.DriverMarkerModel
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class DriversAroundMeViewModelImpl(
	application: Application,
	private val driversUseCase: DriversUseCase
) : TabsViewModel(application), DriversAroundMeViewModel, BookingDataSource {
	
	private var fetchJob: Job? = null
	private var timer: Timer? = null
	/**
	 * Holds the previous response, kept to measure driver movement on the next one; once it is
	 * cleared to null, the next poll reports no distances.
	 */
	private var driversAround: List<Driver>? = null
	private var location: GeoPoint? = null
	override val driversLiveData: MutableLiveData<Resource<DriverMarkersModel>> = MutableLiveData()
	
	override fun setLocation(location: GeoPoint) {
		this.location = location
		startPolling()
	}
	
	override fun clearDrivers() {
		driversLiveData.postValue((Resource(DriverMarkersModel(emptyList()))))
		location = null
		driversAround = null
	}
	
	private fun startPolling() {
		// The location is captured once; the timer keeps polling it until stop() is called
		val currentLocation = location
		// While a timer exists this does nothing, so a new location is polled only after stop()
		// resets timer to null.
		if (currentLocation != null && timer == null) {
			timer = fixedRateTimer(period = 10000L) {
				// Skips the tick while an earlier fetch is still running.
				if (fetchJob == null || fetchJob!!.isCompleted) {
					fetchJob = getViewModelScope().launch(Dispatchers.IO) {
						// Non-success results leave the posted markers and driversAround
						// unchanged.
						when (val response = driversUseCase.fetchDrivers(currentLocation.latitude, currentLocation.longitude)) {
							is DataResult.Success -> {
								val driversAroundResponse = response.data
								
								val markers = DriverMarkersModel(driversAroundResponse.map {
									// The distance is null for a driver missing from the previous
									// response or whose coordinates are unchanged; otherwise it is
									// the old-to-new distance as a Float.
									DriverMarkerModel(
										it.id,
										it.address?.coordinates,
										driversAround?.find { oldIt -> oldIt.id == it.id }?.let { driver ->
											driver.address?.coordinates?.takeIf { oldIt -> oldIt != it.address?.coordinates }?.distance(
												it.address?.coordinates
											)?.toFloat()
										}
									)
								})
								driversAround = driversAroundResponse
								driversLiveData.postValue(Resource(markers))
							}
							else -> {}
						}
					}
				}
			}
		}
	}
	
	override fun refresh() {
		startPolling()
	}
	
	override fun stop() {
		fetchJob?.cancel()
		timer?.cancel()
		timer = null
	}

	override fun onCleared() {
		stop()
		super.onCleared()
	}

	// The drivers around the pickup as the booking screen reads them (BookingDataSource).
	override val mutableDriversFlow get() = driversLiveData

	override fun updateLocation(location: GeoPoint) = setLocation(location)

	override fun reset() = clearDrivers()
}
