/*
 * Handles typed country text by storing it on the view model and rebuilding the country field's
 * autocomplete suggestions from the display names of the view model's locale list.
 */
package app.payments.addmethod

class CountryChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        viewModel.countryName = p1
        // Text equal to the field's current value changes only countryName, so the field and its
        // suggestions stay as they are.
        if(p1 != viewModel.countryField.value?.value) {
            viewModel.selectedCountry =viewModel.countryName
            val countries = viewModel.countryLocales.map { it.displayCountry }
            val nonMatchingCountriesAddToList: MutableList<String> = (countries.filter { it != viewModel.selectedCountry }?.toMutableList() ?: mutableListOf()) as MutableList<String>

            // Exact matches were removed above; suggestions start with the typed text, ignoring
            // case: typing "fra" suggests "France".
            val filteredList = nonMatchingCountriesAddToList.filter {
                it.startsWith(
                    (viewModel.selectedCountry ?: ""),
                    true
                )
            }

            // postValue applies the update later on the main thread; if the field has no value
            // yet, copy yields null and null is posted.
            viewModel.countryField.postValue(
                viewModel.countryField.value?.copy(
                    value = viewModel.selectedCountry,
                    suggestions = filteredList
                )
            )
        }
    }
}
