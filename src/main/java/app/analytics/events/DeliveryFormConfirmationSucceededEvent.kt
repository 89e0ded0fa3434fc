package app.analytics.events

import tracking.TrackingEvent

object DeliveryFormConfirmationSucceededEvent : TrackingEvent(name = "delivery_form_confirmation_succeeded", viewName = "delivery_form")
