/*
 * When focus is lost, posts the stored selected country with an empty suggestion list, which
 * closes the suggestions; gaining focus does nothing.
 */
package app.payments.addmethod

class CountryFocusChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            viewModel.countryField.postValue(
                viewModel.countryField.value?.copy(
                    value = viewModel.selectedCountry,
                    suggestions = listOf()
                )
            )
        }
    }
}
