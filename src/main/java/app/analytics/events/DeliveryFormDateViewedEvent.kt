/*
 * Fixed analytics event: the date step of the delivery form was viewed.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormDateViewedEvent : TrackingEvent(name = "delivery_form_date_viewed", viewName = "delivery_form_date")
