/*
 * Singleton tracking event "pair_pay_icon_viewed", logged under the "pickup" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object PairPayIconViewed : TrackingEvent(name = "pair_pay_icon_viewed", viewName = "pickup")
