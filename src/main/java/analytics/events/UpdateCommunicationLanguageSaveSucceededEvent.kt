/*
 * Internal singleton event update_communication_language_save_succeeded, tagged from
 * update_communication_language source.
 */
package analytics.events

import tracking.TrackingEvent

internal object UpdateCommunicationLanguageSaveSucceededEvent : TrackingEvent(
    name = "update_communication_language_save_succeeded",
    from = "update_communication_language"
)
