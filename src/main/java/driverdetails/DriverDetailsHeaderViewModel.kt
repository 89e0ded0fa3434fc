/*
 * Header state for the driver card: driver name, vehicle text, colour dot drawable, picture URL
 * with visibility, and a content description.
 */
package driverdetails

import android.graphics.drawable.Drawable
import app.presentation.common.PropertyWithVisibility

data class DriverDetailsHeaderViewModel(
    val name: String? = null,
    val vehicle: String? = null,
    val vehicleResource: Drawable? = null,
    val image: PropertyWithVisibility<String?>? = null,
    val contentDescription: String? = null
)
