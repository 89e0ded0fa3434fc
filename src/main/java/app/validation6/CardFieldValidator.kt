/*
 * Validates the parts of a new card entry. Each override casts its FieldValue to NewPaymentMethod,
 * and validate also casts its options to CountryDetails, so any other type throws
 * ClassCastException. Each check answers Valid or Error with its error types; validate covers
 * country and postal code together, the others one part each.
 */
package app.validation6

import app.field.FieldValue
import app.model.ValidationOptions
import country.CountryDetails
import newpayment.NewPaymentMethod
import java.util.Calendar

/**
 * Checks of a new card: the name, the number (length and Luhn check digit), the expiry (a month
 * not yet past), the CVC and, against the card's country, the postal code.
 */
class CardFieldValidator : FieldValidator {

    /** The postal code (when the country uses them) and the country. */
    override suspend fun validate(field: FieldValue, options: ValidationOptions): ValidationResult {
        val card = field as NewPaymentMethod
        val country = options as CountryDetails
        val errors = mutableListOf<ValidationErrorType>()
        if (country.countryCode.isNullOrEmpty() || card.address.country != country.countryCode) errors += ValidationErrorType.COUNTRY_VALIDATION_ERROR
        val postalCode = card.address.postalCode.orEmpty().trim()
        // This check applies only to countries with postal codes: the code needs at least 3
        // characters after trimming, all of them letters, digits, spaces or hyphens, so "1A-2"
        // passes and "12" fails. A bad country and a bad code are reported together.
        if (country.hasPostalCode && (postalCode.length < 3 || !postalCode.all { it.isLetterOrDigit() || it == ' ' || it == '-' })) {
            errors += ValidationErrorType.POSTAL_CODE_VALIDATION_ERROR
        }
        return if (errors.isEmpty()) ValidationResult.Valid else ValidationResult.Error(errors)
    }

    /** The cardholder's name. */
    override fun validatePostalCode(field: FieldValue): ValidationResult =
        if ((field as NewPaymentMethod).cardholderName.isNotBlank()) ValidationResult.Valid
        else ValidationResult.Error(listOf(ValidationErrorType.LENGTH_VALIDATION_ERROR))

    /** The card number. */
    override fun validateCountry(field: FieldValue): ValidationResult {
        val number = (field as NewPaymentMethod).number
        return when {
            // Digits only, 13 to 19 of them, so a number typed with spaces fails here with a
            // length error.
            number.length < 13 || number.length > 19 || !number.all { it.isDigit() } -> ValidationResult.Error(listOf(ValidationErrorType.LENGTH_VALIDATION_ERROR))
            !luhn(number) -> ValidationResult.Error(listOf(ValidationErrorType.OTHER_VALIDATION_ERROR))
            else -> ValidationResult.Valid
        }
    }

    /** The expiry month and year. */
    override fun validateDate(field: FieldValue): ValidationResult {
        val card = field as NewPaymentMethod
        val month = card.expiryMonth
        val year = card.expiryYear ?: return ValidationResult.Error(listOf(ValidationErrorType.LENGTH_VALIDATION_ERROR))
        if (month == null || month !in 1..12) return ValidationResult.Error(listOf(ValidationErrorType.DATE_VALIDATION_ERROR))
        val now = Calendar.getInstance()
        // Months are counted from year zero, and Calendar.MONTH starts at 0, hence the +1. The
        // year must be the full year, and an expiry equal to the current month still passes.
        val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return if (year * 12 + month >= current) ValidationResult.Valid else ValidationResult.Error(listOf(ValidationErrorType.DATE_VALIDATION_ERROR))
    }

    /** The CVC: 3 digits, 4 for American Express. */
    override fun validateLength(field: FieldValue): ValidationResult {
        val card = field as NewPaymentMethod
        val length = if (card.type == com.belronex.core.data.model.payment.DomainPaymentMethodType.AMEX) 4 else 3
        return if (card.cvc.length == length && card.cvc.all { it.isDigit() }) ValidationResult.Valid
        else ValidationResult.Error(listOf(ValidationErrorType.LENGTH_VALIDATION_ERROR))
    }

    /**
     * From the right, every second digit is doubled, less 9 when above 9, and the sum must divide
     * by 10. For 4242424242424242 the eight 2s give 16 and the doubled 4s give 64, total 80, so it
     * passes.
     */
    private fun luhn(number: String): Boolean =
        number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
}
