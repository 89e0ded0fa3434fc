package app.paymentauthorization

/**
 * Navigation the payment authorization screen asks for; Completed means the booking needs no
 * further authorization.
 */
sealed class PaymentAuthorizationNavigationEvent {
    object Completed : PaymentAuthorizationNavigationEvent()
}
