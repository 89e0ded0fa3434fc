/*
 * Stores the cardholder name exactly as typed, without trimming or a length limit, and posts it to
 * the name field.
 */
package app.payments.addmethod

class NameChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.cardholderName = p1
        viewModel.cardholderNameField.postValue(viewModel.cardholderNameField.value?.copy(
            value = viewModel.cardholderName
        ))
    }
}
