/*
 * Singleton tracking event "coverage_native_error_viewed", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object CoverageNativeErrorViewed : TrackingEvent(name = "coverage_native_error_viewed", viewName = "booking")
