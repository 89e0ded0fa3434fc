/*
 * Internal singleton event create_business_account_selected, tagged from side_menu.
 */
package analytics.events

import tracking.TrackingEvent

internal object CreateBusinessAccountSelectedEvent : TrackingEvent(
    name = "create_business_account_selected",
    from = "side_menu"
)
