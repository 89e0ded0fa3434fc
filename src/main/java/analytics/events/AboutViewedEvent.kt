/*
 * Singleton tracking event named about_viewed, sent with source about.
 */
package analytics.events

import tracking.TrackingEvent

internal object AboutViewedEvent : TrackingEvent(
    name = "about_viewed",
    from = "about"
)
