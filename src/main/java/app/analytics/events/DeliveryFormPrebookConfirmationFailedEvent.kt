/*
 * Fixed analytics event: confirming a pre-booked delivery on the delivery form failed.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormPrebookConfirmationFailedEvent : TrackingEvent(name = "delivery_form_prebook_confirmation_failed", viewName = "delivery_form")
