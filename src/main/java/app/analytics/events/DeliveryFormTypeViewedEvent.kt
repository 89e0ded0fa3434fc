/*
 * Fixed analytics event: the type step of the delivery form was viewed.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormTypeViewedEvent : TrackingEvent(name = "delivery_form_type_viewed", viewName = "delivery_form_type")
