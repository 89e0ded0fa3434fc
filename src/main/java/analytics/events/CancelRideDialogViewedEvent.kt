/*
 * Public singleton event cancel_ride_dialog_viewed, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object CancelRideDialogViewedEvent : TrackingEvent(
    name = "cancel_ride_dialog_viewed",
    from = "booking_history_details"
)
