/*
 * Singleton tracking event "delivery_banner_selected", logged under the "pickup" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryBannerSelected :
    TrackingEvent(name = "delivery_banner_selected", viewName = "pickup")
