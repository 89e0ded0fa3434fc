/*
 * Internal singleton event cancellation_option_viewed, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

internal object CancellationOptionViewedEvent : TrackingEvent(
    name = "cancellation_option_viewed",
    from = "booking_history_details"
)
