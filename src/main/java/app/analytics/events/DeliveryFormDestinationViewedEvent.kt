/*
 * Fixed analytics event: the destination step of the delivery form was viewed.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormDestinationViewedEvent : TrackingEvent(name = "delivery_form_destination_viewed", viewName = "delivery_form")
