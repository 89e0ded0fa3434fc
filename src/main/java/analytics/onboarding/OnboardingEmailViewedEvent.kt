/*
 * Fixed analytics event: the onboarding email screen was shown to the user.
 */
package analytics.onboarding

import tracking.TrackingEvent

object OnboardingEmailViewedEvent : TrackingEvent("onboarding_email_viewed", "onboarding_email")
