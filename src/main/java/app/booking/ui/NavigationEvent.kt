package app.booking.ui

/**
 * Where the booking screen goes after resolving the location or checking coverage.
 */
sealed class NavigationEvent

/** Location services are off. */
object LocationDisabledEvent : NavigationEvent()

/** No booking can start without the location permission. */
object NoBookingEvent : NavigationEvent()

/** The location flow has finished. */
object NavigationDone : NavigationEvent()

/** The pickup is inside a coverage zone. */
object VehicleInfoBinding : NavigationEvent()

/** The pickup is outside every coverage zone. */
object CoverageUnavailable : NavigationEvent()

/** The device's GPS is off. */
object GpsDisabled : NavigationEvent()

// The location states as the pickup sheet's banners read them.
typealias LocationState = NavigationEvent
typealias OutOfCoverage = CoverageUnavailable
typealias LocationServicesDisabled = LocationDisabledEvent
typealias LocationPermissionDenied = NoBookingEvent
