/*
 * Handles expiry-date edits by keeping the cleaned input only while it is shorter than five
 * characters and publishing it. It then validates the built payment method's date to clear or set
 * the expiry error.
 */
package app.payments.addmethod

import app.net.removeRegexMatches
import app.presentation.common.getString2
import com.m7ride.passengerapp.R
import app.validation6.ValidationResult
import app.validation6.ValidationErrorType

class ExpirationChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // For example, a cleaned "12256" has five characters and is rejected, so the earlier
        // expiryDate stays; "1225" has four characters and is accepted.
        viewModel.expiryDate = if(p1.removeRegexMatches().length < 5) p1.removeRegexMatches() else viewModel.expiryDate
        viewModel.expiryDateField.postValue(viewModel.expiryDateField.value?.copy(
            value = viewModel.expiryDate
        ))
        when(val expiryValidationResult = viewModel.cardValidator.validateDate(viewModel.buildPaymentMethod())){
            is ValidationResult.Valid ->{
                viewModel.expiryDateField.postValue(viewModel.expiryDateField.value?.copy(
                    value = viewModel.expiryDate,
                    errorText = null
                ))
            }
            is ValidationResult.Error ->{
                // The message appears only for a four-character value whose errors do not include
                // a length error, so a partly typed date stays unflagged.
                if(expiryValidationResult.errors?.contains(ValidationErrorType.LENGTH_VALIDATION_ERROR) != true &&
                    4 == viewModel.expiryDate.length
                ){
                    viewModel.expiryDateField.postValue(viewModel.expiryDateField.value?.copy(
                        value = viewModel.expiryDate,
                        errorText = viewModel.getString2(R.string.payment_method_add_card_invalid_expiry_date)
                    ))
                }
            }
        }
    }
}
