/*
 * Fixed analytics event: the delivery banner was shown on the pickup view.
 */
package app.analytics.events

import tracking.TrackingEvent

object DeliveryBannerViewedEvent : TrackingEvent(name = "delivery_banner_viewed", viewName = "pickup")
