/*
 * Driver details for the code validation screen; each field may be null and defaults to null.
 */
package app.pairing.codevalidation

import app.presentation.common.PropertyWithVisibility

data class CodeValidationDriverInfoViewModel(
    val driverImageUrl: String? = null,
    val driverName: PropertyWithVisibility<String>? = null,
    val vehicleDescription: PropertyWithVisibility<String>? = null
)
