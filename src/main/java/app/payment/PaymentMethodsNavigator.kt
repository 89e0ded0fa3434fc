package app.payment

/**
 * The menu's payment methods flow as its screens' navigation refs (app/navigation2) reach it: the
 * list opens the add-card screen or leaves, the add-card screen goes back to the list.
 */
interface PaymentMethodsNavigator {
    fun goToAddPaymentMethod()

    fun onPaymentMethodsDismiss()

    fun onAddPaymentMethodDismiss()
}
