/*
 * Fixed analytics event: saving the email failed on the onboarding email screen.
 */
package analytics.onboarding

import tracking.TrackingEvent

object SaveEmailFailedEvent : TrackingEvent("onboarding_email_save_failed", "onboarding_email")
