/*
 * Fixed analytics event: confirming a delivery on the delivery form failed.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormConfirmationFailedEvent : TrackingEvent(name = "delivery_form_confirmation_failed", viewName = "delivery_form")
