package app.booking.data

import mapmodels.DriverMarkerModel

/**
 * The drivers around the pickup, as the map shows them.
 */
data class BookingDataEvent(val drivers: List<DriverMarkerModel>)
