package app.analytics.events

import tracking.TrackingEvent

/**
 * A pre-booked delivery was confirmed after payment authorization.
 */
object DeliveryFormPrebookConfirmationSucceededEvent : TrackingEvent(name = "delivery_form_prebook_confirmation_succeeded", viewName = "delivery_form")
