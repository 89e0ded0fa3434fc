/*
 * Internal singleton event add_payment_method_selected, tagged from add_payment_method.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPaymentMethodSelectedEvent : TrackingEvent(
    name = "add_payment_method_selected",
    from = "add_payment_method"
)
