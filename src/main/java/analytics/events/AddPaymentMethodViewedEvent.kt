/*
 * Internal singleton event add_payment_method_viewed, tagged from add_payment_method.
 */
package analytics.events

import tracking.TrackingEvent

internal object AddPaymentMethodViewedEvent : TrackingEvent(
    name = "add_payment_method_viewed",
    from = "add_payment_method"
)
