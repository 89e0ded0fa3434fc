/*
 * Fixed analytics event: save was selected on the onboarding email screen.
 */
package analytics.onboarding

import tracking.TrackingEvent

object SaveEmailRequestedEvent : TrackingEvent("onboarding_email_save_selected", "onboarding_email")
