/*
 * Singleton tracking event "payment_methods_viewed", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object PaymentMethodsViewed : TrackingEvent(name = "payment_methods_viewed", viewName = "booking")
