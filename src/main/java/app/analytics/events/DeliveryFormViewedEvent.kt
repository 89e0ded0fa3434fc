/*
 * Fixed analytics event: the delivery form itself was viewed by the user.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormViewedEvent : TrackingEvent(name = "delivery_form_viewed", viewName = "delivery_form")
