/*
 * Fixed analytics event: saving the communication language failed on its update screen.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateCommunicationLanguageSaveFailedEvent : TrackingEvent(
    name = "update_communication_language_save_failed",
    from = "update_communication_language"
)
