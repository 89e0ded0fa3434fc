/*
 * Internal singleton event add_promo_code_succeeded, tagged from promo_code_dashboard.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPromoCodeSucceededEvent : TrackingEvent(
    name = "add_promo_code_succeeded",
    from = "promo_code_dashboard"
)
