/*
 * Holds one fixed event for business login selected on the login screen.
 */
package app.analytics.events

import tracking.TrackingEvent

object BusinessLoginTracking {
    val CLICK = object : TrackingEvent("business_login_selected", "login") {}
}
