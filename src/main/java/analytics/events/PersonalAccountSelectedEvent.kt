/*
 * Single internal tracking event named personal_account_selected, with its from value set to
 * side_menu.
 */
package analytics.events

import tracking.TrackingEvent

internal object PersonalAccountSelectedEvent : TrackingEvent(
    name = "personal_account_selected",
    from = "side_menu"
)
