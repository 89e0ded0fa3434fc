/*
 * Upper-cases each postal code edit before storing and posting it, so "sw1a" is kept and shown as
 * "SW1A".
 */
package app.payments.addmethod

class PostalCodeChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.postalCode = p1.uppercase()
        viewModel.postalCodeField.postValue(viewModel.postalCodeField.value?.copy(
            value = viewModel.postalCode
        ))
    }

}
