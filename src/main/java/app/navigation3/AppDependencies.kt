package app.navigation3

import app.appinfo.ApplicationInfoRepository
import app.location.LocationDataSource

/**
 * Groups the two sources so they are passed as one value; it adds no behaviour.
 */
class AppDependencies(
    val tracker: ApplicationInfoRepository,
    val settings: LocationDataSource
) {
    /** The location prompt, as the booking coordinator reads it. */
    val permissions: LocationDataSource get() = settings
}
