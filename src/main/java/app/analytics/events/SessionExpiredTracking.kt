/*
 * Holds one tracking event, sent as session_expired_displayed for the login view.
 */
package app.analytics.events

import tracking.TrackingEvent

object SessionExpiredTracking {
    val SHOWN = object : TrackingEvent("session_expired_displayed", "login") {}
}
