/*
 * Holds one fixed event sent when the login screen is viewed.
 */
package app.analytics.events

import tracking.TrackingEvent

object LoginScreenTracking {
    val VIEWED = object : TrackingEvent("login_screen_viewed", "login") {}
}
