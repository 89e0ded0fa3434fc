package pairing

import customer.Customer

/** What a flow's coordinator is told as the flow's booking goes through payment and confirmation. */
interface BaseView {
    suspend fun onBookingConfirmed()
    suspend fun onPaymentAuthorizationDismissed()
    suspend fun onDismissFinalization()
    suspend fun onPaymentSuccess(customer: Customer)
}
