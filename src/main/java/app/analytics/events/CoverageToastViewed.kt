/*
 * Singleton tracking event "coverage_toast_viewed", logged under the "pickup" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object CoverageToastViewed : TrackingEvent(name = "coverage_toast_viewed", viewName = "pickup")
