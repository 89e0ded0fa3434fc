/*
 * Singleton tracking event named pickup_destination_viewed, tagged with the pickup_destination
 * view.
 */
package app.analytics.events

import tracking.TrackingEvent

object PickupDestinationViewedEvent :
    TrackingEvent(name = "pickup_destination_viewed", viewName = "pickup_destination")
