/*
 * Singleton tracking event "favourite_address_edit_selected" under the "pickup_destination" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object LorneTiaEditSelected :
    TrackingEvent(name = "favourite_address_edit_selected", viewName = "pickup_destination")
