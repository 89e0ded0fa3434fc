/*
 * Reacts to a failed country load by falling back to the view model's matching locale. On an IO
 * coroutine it checks whether that locale has postal codes. If it does, it relabels the
 * postal-code field; if not, it clears the field's value.
 */
package app.payments.addmethod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadCountriesFailureHandler(
    private val viewModel: AddPaymentMethodViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // The outer Main launch only starts the inner IO launch; the lookup runs on
        // Dispatchers.IO, and postValue hands the updates to the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // With no matching locale the coroutine ends and the postal-code field is left
                // unchanged.
                val matchingLocale = viewModel.findMatchingLocale() ?: return@launch
                val countryCode = viewModel.postalCodeValidator.convert(matchingLocale).hasPostalCode
                if (countryCode) {
                    viewModel.postalCodeField.postValue(
                        viewModel.postalCodeField.value?.copy(
                            title = viewModel.getPostalCodeLabel(),
                            hint = viewModel.getPostalCodeLabel()
                        )
                    )
                } else {
                    viewModel.postalCodeField.postValue(
                        viewModel.postalCodeField.value?.copy(
                            value = null
                        )
                    )
                }
            }
        }

    }

}
