package app.presentation.common

import analytics.AnalyticsTracker
import tracking.TrackingEvent

/** The receiver form of trackEventSuspend that view models call on their tracker. */
suspend fun AnalyticsTracker.trackEventSuspend(event: TrackingEvent) = trackEventSuspend(this, event)
