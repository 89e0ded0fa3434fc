package app.booking.data

import androidx.lifecycle.MutableLiveData
import app.net.Resource
import geo.GeoPoint

/**
 * Keeps the drivers around the pickup up to date while it runs.
 */
interface BookingDataSource {
    val mutableDriversFlow: MutableLiveData<Resource<BookingDataEvent>>

    fun updateLocation(location: GeoPoint)

    fun refresh()

    fun stop()

    fun reset()
}
