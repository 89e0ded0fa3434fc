/*
 * Fixed analytics event: the booking custom fields screen was viewed.
 */
package app.analytics.events

import tracking.TrackingEvent

object BookingCustomFieldsViewedEvent : TrackingEvent(name = "booking_custom_fields_viewed", viewName = "booking_custom_fields")
