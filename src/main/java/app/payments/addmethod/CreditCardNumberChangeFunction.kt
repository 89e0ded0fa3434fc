/*
 * Handles card-number edits by cleaning the input, accepting it only within the detected brand's
 * length, and publishing it. It then validates the built payment method to set or clear the
 * field's error text.
 */
package app.payments.addmethod

import app.net.removeRegexMatches
import app.presentation.common.getString2
import com.m7ride.passengerapp.R
import app.validation6.ValidationResult
import app.validation6.ValidationErrorType

class CreditCardNumberChangeFunction(
    private val viewModel: AddPaymentMethodViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // The brand is detected from the raw input. A cleaned number longer than that brand's
        // numberLength is rejected and the previous cardNumber kept, so a brand with a length of
        // 16 stops at 16 characters.
        viewModel.cardNumber = if(p1.removeRegexMatches().length <= viewModel.creditCardBrandUseCase(p1).numberLength) p1.removeRegexMatches() else viewModel.cardNumber
        // The value is posted before validation, so the field shows the accepted number even when
        // validation posts again.
        viewModel.cardNumberField.postValue(viewModel.cardNumberField.value?.copy(
            value = viewModel.cardNumber
        ))
        when(val cardNumberValidationResult = viewModel.cardValidator.validateCountry(viewModel.buildPaymentMethod())){
            is ValidationResult.Valid ->{
                viewModel.cardNumberField.postValue(viewModel.cardNumberField.value?.copy(
                    value = viewModel.cardNumber,
                    errorText = null
                ))
            }
            is ValidationResult.Error ->{
                // Errors that include a length error leave the error text unchanged, so a partly
                // typed number is not flagged. Any other error, or a null error list, shows the
                // invalid-number message.
                if(cardNumberValidationResult.errors?.contains(ValidationErrorType.LENGTH_VALIDATION_ERROR) != true){
                    viewModel.cardNumberField.postValue(viewModel.cardNumberField.value?.copy(
                        value = viewModel.cardNumber,
                        errorText = viewModel.getString2(R.string.payment_method_add_card_invalid_card_number)
                    ))
                }
            }
        }
    }
}
