package app.analytics.events

import tracking.TrackingEvent

/**
 * A delivery booked for now was confirmed after payment authorization.
 */
object DeliveryFormConfirmationSucceededEvent : TrackingEvent(name = "delivery_form_confirmation_succeeded", viewName = "delivery_form")
