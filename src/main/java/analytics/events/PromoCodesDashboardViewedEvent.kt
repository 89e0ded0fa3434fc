/*
 * Internal singleton event promo_codes_dashboard_viewed, tagged from promo_code_dashboard.
 */
package analytics.events

import tracking.TrackingEvent

internal object PromoCodesDashboardViewedEvent : TrackingEvent(
    name = "promo_codes_dashboard_viewed",
    from = "promo_code_dashboard"
)
