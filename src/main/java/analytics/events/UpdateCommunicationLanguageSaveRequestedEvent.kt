/*
 * Fixed analytics event: saving the communication language was requested on its screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateCommunicationLanguageSaveRequestedEvent : TrackingEvent(
    name = "update_communication_language_save_requested",
    from = "update_communication_language"
)
