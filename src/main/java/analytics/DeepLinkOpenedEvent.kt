/*
 * Defines a single tracking event identified by the name deep_link_opened.
 */
package analytics

import tracking.TrackingEvent

object DeepLinkOpenedEvent : TrackingEvent("deep_link_opened", "")
