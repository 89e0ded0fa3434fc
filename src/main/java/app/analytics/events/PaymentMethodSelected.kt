/*
 * Singleton tracking event "payment_method_selected", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object PaymentMethodSelected : TrackingEvent(name = "payment_method_selected", viewName = "booking")
