/*
 * Internal singleton event add_promo_code_selected, tagged from promo_code_dashboard.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPromoCodeSelectedEvent : TrackingEvent(
    name = "add_promo_code_selected",
    from = "promo_code_dashboard"
)
