/*
 * Internal singleton event add_payment_method_failed, tagged from add_payment_method.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPaymentMethodFailedEvent : TrackingEvent(
    name = "add_payment_method_failed",
    from = "add_payment_method"
)
