package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormPrebookConfirmationSucceededEvent : TrackingEvent(name = "delivery_form_prebook_confirmation_succeeded", viewName = "delivery_form")
