/*
 * Accepts CVC input of up to four characters; longer input keeps the previous cvc, and the kept
 * value is posted.
 */
package app.payments.addmethod

class CvcChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.cvc = if(p1.length > 4) viewModel.cvc else p1
        viewModel.cvcField.postValue(viewModel.cvcField.value?.copy(
            value = viewModel.cvc
        ))
    }
}
