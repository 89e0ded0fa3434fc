/*
 * Singleton tracking event "pair_pay_icon_selected", logged under the "pickup" view name.
 */
package app.analytics.events

import tracking.TrackingEvent

object PairPayIconSelected : TrackingEvent(name = "pair_pay_icon_selected", viewName = "pickup")
