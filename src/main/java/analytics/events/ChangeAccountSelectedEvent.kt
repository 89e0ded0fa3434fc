/*
 * Internal singleton event change_account_selected, tagged from source side_menu.
 */
package analytics.events

import tracking.TrackingEvent

internal object ChangeAccountSelectedEvent : TrackingEvent(
    name = "change_account_selected",
    from = "side_menu"
)
