package analytics

import tracking.EventTracker

/**
 * Starts analytics without a user and sends what the events database kept from earlier runs.
 */
class InitializeAnalyticsUseCase(private val tracker: EventTracker) {
    suspend fun initialize() {
        tracker.setUserId(null)
        tracker.flush()
    }
}
