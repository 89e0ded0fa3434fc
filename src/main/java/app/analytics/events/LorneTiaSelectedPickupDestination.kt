package app.analytics.events

import tracking.TrackingEvent

/**
 * Same name as LorneTiaSelectedPickup; only viewName tells them apart.
 */
object LorneTiaSelectedPickupDestination :
    TrackingEvent(name = "favourite_address_selected", viewName = "pickup_destination")
