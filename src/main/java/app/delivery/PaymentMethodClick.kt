package app.delivery

/** A tap on the payment method row opens the payment method selection. */
class PaymentMethodClick(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.selectPaymentMethod()
    }
}
