/*
 * Internal singleton event add_promo_code_failed, tagged from promo_code_dashboard.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPromoCodeFailedEvent : TrackingEvent(
    name = "add_promo_code_failed",
    from = "promo_code_dashboard"
)
