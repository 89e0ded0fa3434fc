/*
 * Contract for checking a field value, fully under options through the suspending validate, or one
 * concern at a time: postal code, country, date or length.
 */
package app.validation6

import app.field.FieldValue
import app.model.ValidationOptions

interface FieldValidator {

    suspend fun validate(
        field: FieldValue,
        options: ValidationOptions
    ): ValidationResult


    fun validatePostalCode(field: FieldValue): ValidationResult

    fun validateCountry(field: FieldValue): ValidationResult

    fun validateDate(field: FieldValue): ValidationResult

    fun validateLength(field: FieldValue): ValidationResult

}
