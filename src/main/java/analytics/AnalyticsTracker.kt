package analytics

import tracking.TrackingEvent

/**
 * Sends the app's analytics events to the trackers behind it.
 */
interface AnalyticsTracker {
    suspend fun track(event: TrackingEvent)
}
