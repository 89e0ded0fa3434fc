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
