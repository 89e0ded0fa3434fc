/*
 * Singleton tracking event "create_prebook_selected", logged under the "booking" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object CreatePrebookSelected : TrackingEvent(name = "create_prebook_selected", viewName = "booking")
