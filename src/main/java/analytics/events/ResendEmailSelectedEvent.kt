/*
 * Fixed analytics event: resend selected on the update-email screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object ResendEmailSelectedEvent : TrackingEvent(
    name = "update_email_resend_selected",
    from = "update_email"
)
