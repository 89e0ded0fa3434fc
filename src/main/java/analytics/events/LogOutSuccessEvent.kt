/*
 * Fixed analytics event: logging out succeeded on the user profile screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object LogOutSuccessEvent : TrackingEvent(
    name = "log_out_succeeded",
    from = "user_profile"
)
