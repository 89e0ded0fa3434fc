/*
 * Singleton tracking event "create_booking_selected", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object CreateBookingSelected : TrackingEvent(name = "create_booking_selected", viewName = "booking")
