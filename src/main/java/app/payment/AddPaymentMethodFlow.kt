package app.payment

/**
 * The add-payment-method flow as its add-card screen's navigation refs (app/navigation2) reach it: the
 * screen, with a card saved or not, leaves the flow.
 */
interface AddPaymentMethodFlow {
    fun onAddPaymentMethodDismiss()
}
