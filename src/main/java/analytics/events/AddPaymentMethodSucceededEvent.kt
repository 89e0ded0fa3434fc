/*
 * Internal singleton event add_payment_method_succeeded, tagged from add_payment_method.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPaymentMethodSucceededEvent : TrackingEvent(
    name = "add_payment_method_succeeded",
    from = "add_payment_method"
)
