package app.analytics.events

import tracking.TrackingEvent

/**
 * Same name as LorneTiaSelectedPickupDestination; view "pickup" distinguishes it.
 */
object LorneTiaSelectedPickup :
    TrackingEvent(name = "favourite_address_selected", viewName = "pickup")
