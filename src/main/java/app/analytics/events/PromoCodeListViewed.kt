/*
 * Singleton tracking event "promo_code_list_viewed" under the "promo_code_list" view.
 */
package app.analytics.events

import tracking.TrackingEvent

object PromoCodeListViewed : TrackingEvent(
    name = "promo_code_list_viewed",
    viewName = "promo_code_list",
)
