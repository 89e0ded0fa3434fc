package analytics

import tracking.EventTracker
import tracking.TrackingEvent

/**
 * Sends each event to every tracker, in order.
 */
class TrackersAnalyticsTracker(private val trackers: List<EventTracker>) : AnalyticsTracker {
    override suspend fun track(event: TrackingEvent) {
        trackers.forEach { it.track(event) }
    }
}
