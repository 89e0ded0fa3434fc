/*
 * Footer state: the formatted tip with its visibility, and whether call and cancel are offered.
 */
package driverdetails

import app.presentation.common.PropertyWithVisibility

data class DriverDetailsFooterViewModel(
    val tip: PropertyWithVisibility<String?>? = null,
    val canCall: Boolean = false,
    val canCancel: Boolean = false
)
