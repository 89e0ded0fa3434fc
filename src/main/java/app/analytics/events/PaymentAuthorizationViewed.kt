/*
 * Singleton event "payment_authorization_viewed" under the "payment_authorization" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object PaymentAuthorizationViewed :
    TrackingEvent(name = "payment_authorization_viewed", viewName = "payment_authorization")
