package app.booking.data

import androidx.lifecycle.MutableLiveData
import app.net.Resource
import geo.GeoPoint

/**
 * The drivers the map shows around the pickup. The backend offers no list of nearby drivers, so
 * the map shows none: this source follows the pickup position and, on reset, clears the markers.
 */
class BookingDataSourceImpl : BookingDataSource {
    override val mutableDriversFlow = MutableLiveData<Resource<BookingDataEvent>>()

    @Volatile
    var location: GeoPoint? = null
        private set

    override fun updateLocation(location: GeoPoint) {
        this.location = location
    }

    // Nothing is polled, so there is nothing to start again or to stop.
    override fun refresh() {}

    override fun stop() {}

    override fun reset() {
        location = null
        mutableDriversFlow.postValue(Resource(BookingDataEvent(emptyList())))
    }
}
