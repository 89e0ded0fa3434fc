/*
 * Internal singleton event update_communication_language_viewed, tagged from
 * update_communication_language.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateCommunicationLanguageViewedEvent : TrackingEvent(
    name = "update_communication_language_viewed",
    from = "update_communication_language"
)
