/*
 * Defines the contract for a view model that publishes driver markers around a location.
 */
package app.pickup

import androidx.lifecycle.MutableLiveData
import app.net.Resource

interface DriversAroundMeViewModel {
  
  val driversLiveData: MutableLiveData<Resource<DriverMarkersModel>>
  
  fun setLocation(location: GeoPoint)
  fun clearDrivers()
  fun refresh()
  fun stop()
}
