/*
 * Fixed analytics event: privacy policy selected on the about screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object PrivacyPolicySelectedEvent : TrackingEvent(
    name = "privacy_policy_selected",
    from = "about"
)
