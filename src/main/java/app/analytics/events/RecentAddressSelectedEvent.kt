/*
 * Singleton tracking event recent_address_selected, reported under the pickup_destination view.
 */
package app.analytics.events

import tracking.TrackingEvent

object RecentAddressSelectedEvent :
    TrackingEvent(name = "recent_address_selected", viewName = "pickup_destination")
