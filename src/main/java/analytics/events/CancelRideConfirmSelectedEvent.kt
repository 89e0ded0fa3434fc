/*
 * Public singleton event cancel_ride_confirm_selected, tagged from booking_history_details.
 */
package analytics.events

import tracking.TrackingEvent

object CancelRideConfirmSelectedEvent : TrackingEvent(
    name = "cancel_ride_confirm_selected",
    from = "booking_history_details"
)
