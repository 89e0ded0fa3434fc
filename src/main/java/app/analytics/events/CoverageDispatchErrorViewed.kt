/*
 * Singleton tracking event "coverage_dispatch_error_viewed", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object CoverageDispatchErrorViewed :
    TrackingEvent(name = "coverage_dispatch_error_viewed", viewName = "booking")
