/*
 * Fixed analytics event: the pickup step of the delivery form was viewed.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormPickupViewedEvent : TrackingEvent(name = "delivery_form_pickup_viewed", viewName = "delivery_form")
