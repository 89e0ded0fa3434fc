/*
 * Singleton tracking event "pickup_viewed", logged under the "pickup" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object PickupViewed : TrackingEvent(name = "pickup_viewed", viewName = "pickup")
