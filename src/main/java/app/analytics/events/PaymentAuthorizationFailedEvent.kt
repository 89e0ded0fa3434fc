package app.analytics.events

import tracking.TrackingEvent

/**
 * Payment authorization ended in an error dialog (generic or pre-auth).
 */
object PaymentAuthorizationFailedEvent : TrackingEvent(name = "payment_authorization_failed", viewName = "payment_authorization")
